// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.ppt.util;

/** The text style used for new text shapes. */
public class ShapeUtils {
    public static boolean isFontWeight;
    public static boolean isFontItalic;
}
