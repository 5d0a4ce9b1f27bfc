// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.context;

import com.baijiayun.livebase.context.LPConstants;

public class LPLoginConflictModel {
    public LPConstants.LPEndType conflictEndType;
}
