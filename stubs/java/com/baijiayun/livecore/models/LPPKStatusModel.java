// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

import java.util.List;

/** A PK between two users; times in seconds. */
public class LPPKStatusModel {
    public LPConstants.LPPKStatus status;
    public List<LPVoteUserModel> userList;
    public long beginTime;
    public int duration;
    /** Number of the contestant the current user voted for, if any. */
    public String voteUserNumber;
}
