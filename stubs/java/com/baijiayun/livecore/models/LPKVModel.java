// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** A broadcast key/value; value is a JsonElement or any object that serializes to JSON. */
public class LPKVModel {
    public String key;
    public Object value;
}
