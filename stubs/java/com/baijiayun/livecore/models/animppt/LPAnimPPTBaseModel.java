// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.animppt;

import com.google.gson.JsonObject;

/** A message for the web page's JS bridge: {"name": ..., "data": {...}}. */
public class LPAnimPPTBaseModel {
    public String name;
    public JsonObject data;
}
