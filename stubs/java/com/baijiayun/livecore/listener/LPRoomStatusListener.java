// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.listener;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;

public interface LPRoomStatusListener {
    void onLaunchSteps(int step, int totalStep);
    void onLaunchError(LPError error);
    void onLaunchSuccess(LiveRoom room);
    void onLivingError(LPError error);
    void onQuitRoom();
}
