/*
 * Plain data holder for one notice's text fields and link.
 */
package promo.sdk;

public class NoticeInfo
    {
        public String date;
        public String tag;
        public String title;
        public String message;
        public String link;
        public String author;

    }
