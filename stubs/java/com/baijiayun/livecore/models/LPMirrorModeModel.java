// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** Mirror modes set by the teacher: 1 mirrored, 0 not. */
public class LPMirrorModeModel {
    public boolean isToAll;
    public int horizonMirrorMode;
    public int verticalMirrorMode;
}
