package com.baijiayun.liveuibase.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonObjectUtil {

    /**
     * The value under key as a string, or null when the object or the key is missing or the value
     * is JSON null. Objects and arrays come back as their JSON text.
     */
    public static String getAsString(JsonObject jsonObject, String key) {
        if (jsonObject == null) return null;
        JsonElement element = jsonObject.get(key);
        if (element == null || element.isJsonNull()) return null;
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
