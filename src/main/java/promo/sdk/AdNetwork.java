package promo.sdk;

/**
 * The ad networks the SDK holds.
 */
public enum AdNetwork {
    ADCOLONY, APPLOVIN, UNITY, VUNGLE, ADMOB, FACEBOOK, INMOBI
}
