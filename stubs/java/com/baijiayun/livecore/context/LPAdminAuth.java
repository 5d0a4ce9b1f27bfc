// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.context;

/** What a teacher or assistant may do; all granted unless a test narrows it. */
public class LPAdminAuth {
    public boolean classStartEnd = true, painter = true, answer = true, documentUpload = true, forbidAndKick = true;
}
