// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPPlayerViewUpdateModel {
    /** A window's place as fractions of its parent; full/max are 1 when so. */
    public static class PlayerPosition {
        public String x;
        public String y;
        public String width;
        public String height;
        public int full;
        public int max;
    }
}
