// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** A user's answer to an invitation to speak. */
public class LPSpeakInviteConfirmModel {
    public String userId;
}
