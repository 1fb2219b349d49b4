package promo.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.peldera.stgm.SDK;
import com.peldera.stgm.ads.dialog.listener.OnExitListener;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitTest extends SdkCase {
    private int exits;

    private void exit(ExampleActivity game) {
        SDK.exit(game, new OnExitListener() {
            @Override
            public void onExit() {
                exits++;
            }
        });
    }

    @Test
    public void exitButtonCallsTheGameAndExitExtraContinues() throws Exception {
        ExampleActivity game = startDownloaded();
        exit(game);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, exits);

        exit(game);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        SDK.exitExtra();
        assertFalse(dialog.isShowing());
        assertEquals(1, exits);
    }

    @Test
    public void backKeyClosesTheSdksDialogOrIsLeftToTheGame() throws Exception {
        ExampleActivity game = start();
        assertFalse(SDK.onBackPressed());
        exit(game);
        assertTrue(SDK.onBackPressed());
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        assertFalse(SDK.onBackPressed());
        assertEquals(0, exits);
    }

    @Test
    public void moreGamesListsThePromosAndOpensTheChosenOne() throws Exception {
        ExampleActivity game = start();
        assertFalse(SDK.canShowMoreGames());
        SDK.onDestroy(game);

        game = start();
        assertTrue(SDK.canShowMoreGames());
        SDK.showMoreGames(game);
        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new CharSequence[]{"Example Racer", "Example Puzzle"}, list.getItems());
        list.clickOnItem(1);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.peldera.example.puzzle", open.getDataString());
    }
}
