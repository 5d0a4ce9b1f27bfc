// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.context;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.viewmodels.LPGraphicConfigModel;

public class LPRoomInfo {
    public long roomId;
    public LPConstants.LPRoomType roomType;
    public int webRTCType;
    public int newGroupLive;
    public boolean isMockLive;
    public boolean isPushLive;
    /** Planned start of the class, in epoch seconds; 0 when none is set. */
    public long startTime;
    public LPGraphicConfigModel graphicLiveConfig = new LPGraphicConfigModel();
}
