// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): where parsed animations are cached.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public class SVGACache {
    public enum Type { DEFAULT, FILE }

    private static Type type = Type.DEFAULT;
    private static File cacheDir;

    public static void onCreate(Context context, Type cacheType) {
        type = cacheType;
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "svga");
        if (cacheType == Type.FILE) {
            cacheDir.mkdirs();
        }
    }

    public static Type getType() {
        return type;
    }

    public static File getCacheDir() {
        return cacheDir;
    }
}
