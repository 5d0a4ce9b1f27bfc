// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

public class LPUploadHomeworkUserModel {
    public String userName;
    public LPConstants.LPUserType userType;

    public String getUserName() { return userName; }

    public LPConstants.LPUserType getUserType() { return userType; }
}
