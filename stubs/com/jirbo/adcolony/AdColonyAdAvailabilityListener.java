/** Stand-in for AdColony's SDK (not served by any registry): told when a zone's video becomes available or not. */
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
