package com.baijiayun.liveuibase.speaklist;

/**
 * Where a Switchable is shown: the main video slot, the max-screen area, the speak list, or nowhere.
 */
public enum SwitchableStatus {
    MainVideo, MaxScreen, SpeakList, None
}
