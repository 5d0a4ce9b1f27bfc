// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.utils;

import com.baijiayun.livebase.context.LPConstants;

/** Media ids of the stand-in room: the user id for the main camera, "userId_ordinal" for other sources. */
public class LPMediaIdUtils {
    public static String getMediaId(String userId, LPConstants.MediaSourceType type) {
        return type == null || type == LPConstants.MediaSourceType.MainCamera ? userId : userId + "_" + type.ordinal();
    }
    public static LPConstants.MediaSourceType getMediaSourceType(String mediaId) {
        int i = mediaId == null ? -1 : mediaId.lastIndexOf('_');
        if (i < 0) return LPConstants.MediaSourceType.MainCamera;
        try { return LPConstants.MediaSourceType.values()[Integer.parseInt(mediaId.substring(i + 1))]; } catch (RuntimeException e) { return LPConstants.MediaSourceType.MainCamera; }
    }
}
