/** Stand-in for AdColony's SDK (not served by any registry): the outcome of one attempt to show an ad. */
package com.jirbo.adcolony;

public class AdColonyAd {
    boolean noFill = false;
    boolean shown = false;
    AdColonyAdListener listener = null;

    public boolean noFill() {
        return noFill;
    }

    public boolean shown() {
        return shown;
    }

    /** The stand-in's videos always play through, so they are never skipped or canceled. */
    public boolean skipped() {
        return false;
    }

    public boolean canceled() {
        return false;
    }
}
