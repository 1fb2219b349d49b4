/*
 * Plain data holder for one config entry; version_ defaults to 0.
 */
package promo.sdk;

public class ConfigEntry
    {
        public String key;
        public String value;
        public String link;
        public String text;
        public String version;
		public int version_=0;        
    }
