package com.peldera.stgm.ads.dialog.listener;

/**
 * Called when the player confirms the exit dialog.
 */
public interface OnExitListener {
    /**
     * Runs from the dialog's Exit button; the SDK itself does not finish the activity.
     */
    void onExit();
}
