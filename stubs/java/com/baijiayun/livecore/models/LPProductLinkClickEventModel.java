// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPProductLinkClickEventModel {
    public String productLink;
    public String roomId;
    public int groupId;
    public String userName;
    public String userNumber;
}
