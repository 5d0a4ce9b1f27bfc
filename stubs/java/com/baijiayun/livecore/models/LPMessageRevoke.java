// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import java.util.Collection;

/** Withdrawn messages: by id (messageId, ids) or all messages of the users in userNumbers. */
public class LPMessageRevoke {
    public String messageId;
    public Collection<String> ids;
    public Collection<String> userNumbers;
}
