// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LPJsonUtils {
    private static final Gson GSON = new Gson();

    /** A JSON string is parsed; any other object is converted. */
    public static JsonObject toJsonObject(Object o) {
        JsonElement e = o instanceof String ? JsonParser.parseString((String) o) : GSON.toJsonTree(o);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
    public static String toString(Object o) { return GSON.toJson(o); }
    public static <T> T parseString(String json, Class<T> type) { return GSON.fromJson(json, type); }
    public static <T> T parseJsonObject(JsonObject json, Class<T> type) { return GSON.fromJson(json, type); }
}
