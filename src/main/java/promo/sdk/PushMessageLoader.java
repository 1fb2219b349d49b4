package promo.sdk;

import android.content.Context;

import com.peldera.stgm.GameApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Finds the saved control config's push message that has not been shown yet.
 */
public class PushMessageLoader {
    /**
     * The saved config and the "slen" file are both read from GameApplication.CONFIG.
     */
    public PushMessageLoader(Context context) {
    }

    /**
     * The first push message whose id is not in the "slen" file; null when none.
     */
    public PushMessage load() {
        Properties shown = new Properties();
        try {
            FileInputStream in = new FileInputStream(new File(GameApplication.CONFIG, "slen"));
            shown.load(in);
            in.close();
        } catch (Exception e) {
            // Nothing shown yet.
        }
        for (PushMessage msg : ControlConfig.list(ControlConfig.read(), "push", PushMessage.class)) {
            if (!shown.containsValue(msg.id)) {
                return msg;
            }
        }
        return null;
    }
}
