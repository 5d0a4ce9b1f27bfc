// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

public class LPRoomForbidChatResult {
    public LPConstants.LPForbidChatType type;
    public boolean isForbid;
}
