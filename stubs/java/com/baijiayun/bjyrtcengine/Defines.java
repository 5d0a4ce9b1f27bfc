// Stand-in for the maker's RTC engine (com.baijiayun.bjyrtcengine), which can't be had: its mirror modes.
package com.baijiayun.bjyrtcengine;

public class Defines {
    public static class BJYRtcCommon {
        public enum VideoMirrorMode {
            AUTO_MIRROR, HORIZONTAL_MIRROR, VERTICAL_MIRROR, HORIZONTAL_VERTICAL_MIRROR
        }
    }
}
