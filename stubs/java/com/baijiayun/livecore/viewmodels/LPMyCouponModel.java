// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPCouponInfoModel;

/** A coupon the current user has gained. */
public class LPMyCouponModel {
    public LPCouponInfoModel couponInfo;
    public int useState;
    public boolean isExpired;
}
