// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import java.util.Map;

/** A trophy given to a user; value.recordAward holds every user's total, keyed by user number. */
public class LPInteractionAwardModel {
    public boolean isFromCache;
    public AwardValue value;

    public static class AwardValue {
        /** number of the user given the award; "-1" for none. */
        public String to;
        public Map<String, AwardRecord> recordAward;
    }

    public static class AwardRecord {
        public int count;
        public String name;
    }
}
