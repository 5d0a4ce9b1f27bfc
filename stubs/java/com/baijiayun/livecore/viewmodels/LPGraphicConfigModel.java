// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

/** The host of a graphic live; status 1 while it is live. */
public class LPGraphicConfigModel {
    public String hostAvatarUrl, hostNickname;
    public int status;
}
