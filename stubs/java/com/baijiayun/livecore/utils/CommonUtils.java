// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonUtils {
    public static String encodeUTF8(String s) {
        try { return s == null ? "" : URLEncoder.encode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }
}
