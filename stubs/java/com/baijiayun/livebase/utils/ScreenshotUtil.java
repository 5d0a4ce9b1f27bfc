// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: starts the screenshot service.
package com.baijiayun.livebase.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

public class ScreenshotUtil {
    public static void startService(Activity activity) {
        Intent intent = new Intent(activity, ScreenshotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }
}
