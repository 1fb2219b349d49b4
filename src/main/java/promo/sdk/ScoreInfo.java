/*
 * Plain holder for one score entry, defaulting to empty strings and 0.
 */
package promo.sdk;

public class ScoreInfo
    {
        public String playerName="";
        public int score=0;
        public String levelName="";
    }
