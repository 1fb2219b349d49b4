package promo.sdk;

/**
 * One push message of the control config: image is the full-screen promo's image URL and action
 * its link.
 */
public class PushMessage {
    public String id;
    public String title;
    public String explain;
    public String imageUrl;
    public String image;
    public String action;
}
