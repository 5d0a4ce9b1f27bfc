// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** Cloud recording state; status 2: this class's recording is already processed. */
public class LPPlaybackProcessStatusModel {
    public int status;
    public boolean isLongTermClass;
}
