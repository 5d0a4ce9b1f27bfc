// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPCouponInfoModel;

import java.io.Serializable;

/** A reward for watching: a coupon (giftType 1) or points. Durations in seconds. */
public class LPWatchRewardModel implements Serializable {
    public int giftType;
    public LPCouponInfoModel couponInfo;
    public int point;
    public int viewDuration;
    public int useViewDuration;
    public boolean isCompleted;
    /** 0 not issued, 1 issuing, 2 issued. */
    public int issueStatus;
    public String createTime;
}
