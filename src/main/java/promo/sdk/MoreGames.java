package promo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * The maker's other games: the enabled promo items of the control config.
 */
public class MoreGames {
    public static boolean isAvailable() {
        return !ControlConfig.getPromos().isEmpty();
    }

    /**
     * Lists the enabled promo items by name; choosing one opens its url, then runs onOpened when
     * given.
     */
    public static AlertDialog show(final Activity activity, String title, final Runnable onOpened) {
        final List<PromoItem> items = ControlConfig.getPromos();
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        return new AlertDialog.Builder(activity).setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdHelper.openLink(activity, items.get(which).url);
                        if (onOpened != null) {
                            onOpened.run();
                        }
                    }
                }).show();
    }
}
