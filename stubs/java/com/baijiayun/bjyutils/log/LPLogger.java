// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: logging to android.util.Log.
package com.baijiayun.bjyutils.log;

import android.util.Log;

public class LPLogger {
    private static final String TAG = "LPLogger";

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
