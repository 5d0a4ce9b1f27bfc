// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

/** The coupons the teacher now shows to the room, by batch number. */
public class LPCouponChangeModel {
    public String[] showIds;
}
