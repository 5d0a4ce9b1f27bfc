// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPRoomStatusListener;

/** Builds an in-process room from an entry URL (no server). Query keys: code, name, user_number, user_role, user_group, replace_user_number. */
public class LiveSDK {
    public static boolean checkTeacherUnique;

    public static LiveRoom enterRoom(Context context, String url, LPRoomStatusListener listener) {
        Uri uri = Uri.parse(url == null ? "" : url);
        LiveRoom room = new LiveRoom(param(uri, "code"), param(uri, "name"), param(uri, "user_number", "userNumber"),
                param(uri, "user_role", "userRole"), param(uri, "user_group", "userGroup"), param(uri, "replace_user_number", "replaceUserNumber"));
        RoomFeed.built(room);
        room.launch(listener);
        return room;
    }

    private static String param(Uri uri, String... keys) {
        if (uri.isOpaque()) return null;
        for (String k : keys) { String v = uri.getQueryParameter(k); if (!TextUtils.isEmpty(v)) return v; }
        return null;
    }
}
