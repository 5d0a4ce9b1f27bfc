// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class LPLotteryResultModel {
    /** 1: a command (chat keyword) lottery. */
    public int lotteryType;
    /** seconds; identifies the lottery when the winner sends contact data. */
    public long beginTime;
    public String lotteryName;
    public List<HitUser> hitList = new ArrayList<>();

    public static class HitUser {
        public String number;
        public String name;
    }
}
