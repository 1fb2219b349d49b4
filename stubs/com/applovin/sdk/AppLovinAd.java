/** Stand-in for AppLovin's SDK (not served by any registry): a loaded ad, handed back to the load and display listeners. */
package com.applovin.sdk;

public interface AppLovinAd {
}
