// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

public class LPUploadDocModel {
    public int width;
    public int height;
    public String url;
    public long fileId;
}
