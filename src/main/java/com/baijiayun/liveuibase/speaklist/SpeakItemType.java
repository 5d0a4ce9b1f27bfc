package com.baijiayun.liveuibase.speaklist;

/**
 * The role of a Playable in the speak list: the presenter (kept in the main slot), the current
 * user's own item, or someone else's.
 */
public enum SpeakItemType {
    Presenter, Local, Remote
}
