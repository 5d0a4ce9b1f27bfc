// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPForbidUserModel;

import java.util.ArrayList;
import java.util.List;

public class LPResRoomForbidListModel {
    public List<LPForbidUserModel> userList = new ArrayList<>();

    public List<LPForbidUserModel> getUserList() { return userList; }
}
