// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** A translation the server sent back for a message (by the id the request gave). */
public class LPMessageTranslateModel {
    public String messageId;
    public String result;
}
