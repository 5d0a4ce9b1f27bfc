// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** Start of a command lottery: students who send `command` in chat take part until beginTime + duration (seconds). */
public class LPCommandLotteryModel {
    public long beginTime;
    public long duration;
    public boolean showCommand;
    public String command;
}
