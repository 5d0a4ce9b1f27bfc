// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** A PK contestant and the votes for them. */
public class LPVoteUserModel {
    public String number;
    public String name;
    public String avatar;
    public int voteCount;
}
