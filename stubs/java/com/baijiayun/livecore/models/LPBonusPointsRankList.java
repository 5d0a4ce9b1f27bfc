// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

import java.util.List;

public class LPBonusPointsRankList {
    public LPConstants.BonusPointType type;
    public List<LPBonusPointsRank> rankList;
    public long remainPoints;

    public static class LPBonusPointsRank {
        public int rank;
        public long points;
        public String name;
        /** "#RRGGBB" of the group, empty for users. */
        public String color;
    }
}
