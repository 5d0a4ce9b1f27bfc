// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a raw JSON room message.
package com.baijiayun.livebase.models;

import com.google.gson.JsonObject;

public class LPJsonModel {
    public JsonObject data;

    public LPJsonModel() {
    }

    public LPJsonModel(JsonObject data) {
        this.data = data;
    }
}
