// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPAnswerRacerStartModel {
    /** Seconds the students count down before the rob button shows, as the teacher set them. */
    public int prepareTime;
}
