// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPWebPageInfoModel {
    public String id;
    public String url;
    /** 1 open, 0 closed. */
    public int status;
    /** 1: students may operate the page. */
    public int allowOperate;
    /** 0: open/close, 1: change of allowOperate only. */
    public int actionType;

    public boolean isOpenStatus() { return status == 1; }
}
