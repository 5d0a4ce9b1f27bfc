// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

public class LPGainCouponResultModel {
    public static final int ERROR_REPEATED = 6, ERROR_LIMIT = 7;
    /** 1 when the coupon was gained. */
    public int hasPrize;
    public int errorType;
}
