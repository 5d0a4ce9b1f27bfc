// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a room member as the UI reads it.
package com.baijiayun.livebase.models.imodels;

import com.baijiayun.livebase.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();

    /** 0 outside any group. */
    int getGroup();

    LPConstants.LPEndType getEndType();
}
