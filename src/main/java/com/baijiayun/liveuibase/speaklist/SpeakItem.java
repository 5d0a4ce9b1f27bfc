package com.baijiayun.liveuibase.speaklist;

/**
 * Anything that can sit in the speak list, known by its identity (a user id, with "_1" appended
 * for a user's extension stream).
 */
public interface SpeakItem {
    String getIdentity();
}
