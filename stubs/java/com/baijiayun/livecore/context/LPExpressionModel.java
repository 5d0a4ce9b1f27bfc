// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.context;

public class LPExpressionModel {
    public String name, url, key;

    public LPExpressionModel(String name, String url, String key) { this.name = name; this.url = url; this.key = key; }
}
