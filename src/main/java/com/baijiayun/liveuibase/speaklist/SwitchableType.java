package com.baijiayun.liveuibase.speaklist;

/**
 * What a Switchable is: the courseware, the main (presenter) item, or an ordinary speak-list item.
 */
public enum SwitchableType {
    PPT, MainItem, SpeakItem
}
