// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: the app's version name.
package com.baijiayun.bjyutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageInfoUtils {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
