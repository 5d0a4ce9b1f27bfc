// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.models.LPUserModel;

public class LPAnswerRacerEndModel {
    public boolean isRevoke;
    /** null when nobody answered. */
    public LPUserModel winner;
}
