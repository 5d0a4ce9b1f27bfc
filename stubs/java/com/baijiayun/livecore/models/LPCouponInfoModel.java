// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

import java.io.Serializable;

/** Money amounts are in fen (1/100 yuan). */
public class LPCouponInfoModel implements Serializable {
    public LPConstants.CouponType type;
    public String couponBatchNo;
    public String couponTitle;
    /** 0: fixed period validStartTime..validEndTime ("yyyy-MM-dd HH:mm:ss"); otherwise drawValidityDay days after drawing. */
    public int validityTimeType;
    public String validStartTime;
    public String validEndTime;
    public int drawValidityDay;
    public int unusedTotal;
    public int useState;
    public boolean isExpired;
    public int money;
    public int miniChargeMoney;
    public double discount;
}
