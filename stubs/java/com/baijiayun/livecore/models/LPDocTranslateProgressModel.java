// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPDocTranslateProgressModel {
    public String fid;
    /** 10001..10012 from the converter, -1 for a local failure described by errMsg. */
    public int errorType;
    public String errMsg;

    public LPDocTranslateProgressModel(int code, String msg) {
        errorType = code;
        errMsg = msg;
    }
}
