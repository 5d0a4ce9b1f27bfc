// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.models.LPUserModel;

import java.util.ArrayList;
import java.util.List;

/** A question asked in the room: who asked, when (ms), the teachers' replies and whether it is published to everyone. */
public class LPQuestionModel {
    public String id;
    public LPUserModel from;
    public String content;
    public long time;
    public boolean published;
    public final List<Reply> replies = new ArrayList<>();

    public static class Reply {
        public LPUserModel from;
        public String content;
    }
}
