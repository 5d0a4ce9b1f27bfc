// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPForbidUserModel {
    public String number;
    /** seconds of chat ban left; 0 or less lifts it. */
    public long duration;
}
