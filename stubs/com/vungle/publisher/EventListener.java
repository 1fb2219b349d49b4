/** Stand-in for Vungle's SDK (not served by any registry): told when an ad has finished. */
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
}
