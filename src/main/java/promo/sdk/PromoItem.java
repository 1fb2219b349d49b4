/*
 * Plain data holder for one promoted item.
 */
package promo.sdk;

public class PromoItem
    {
        public String displayName;
        public String fallbackName;
        public String[] tags;
        public String imageUrl;
        public String iconUrl;
        public String url;
        public int level;
        public int kind;
        public int rank;
        public String label;

        public boolean enabled = false;
        @Override
        public String toString() {
        	// Shows fallbackName only when displayName is null; an empty displayName is still
        	// used.
        	return displayName==null?fallbackName:displayName;
        }
    }
