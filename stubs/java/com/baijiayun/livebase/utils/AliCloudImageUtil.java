// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: image URLs scaled by the image server.
package com.baijiayun.livebase.utils;

public class AliCloudImageUtil {
    /** A web image as the server scales it, e.g. url?x-oss-process=image/resize,m_mfit,w_300,h_300; other paths unchanged. */
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
