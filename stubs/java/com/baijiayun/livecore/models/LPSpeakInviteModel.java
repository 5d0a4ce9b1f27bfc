// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** An invitation to speak: invite 1 sent, otherwise withdrawn; to is the user id. */
public class LPSpeakInviteModel {
    public String to;
    public int invite;
}
