// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: tells a chat message's type
// from its text. "[img:URL]" is an image; a text that is one expression token (e.g. "[微笑]") is an emoji.
package com.baijiayun.livebase.utils;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageModel;

import java.util.Map;

public class LPChatMessageParser {
    private static final String IMAGE_PREFIX = "[img:";
    private final Map<String, String> expressions;

    /** expressions: token such as "[微笑]" to its image url. */
    public LPChatMessageParser(Map<String, String> expressions) {
        this.expressions = expressions;
    }

    /** Sets the message's type and url; a reward keeps its type. */
    public void parse(LPMessageModel message) {
        String content = message.content;
        if (message.messageType == LPConstants.MessageType.Reward || content == null) {
            return;
        }
        if (content.startsWith(IMAGE_PREFIX) && content.endsWith("]")) {
            message.messageType = LPConstants.MessageType.Image;
            message.url = content.substring(IMAGE_PREFIX.length(), content.length() - 1);
        } else if (expressions != null && expressions.containsKey(content)) {
            message.messageType = LPConstants.MessageType.Emoji;
            message.url = expressions.get(content);
        } else {
            message.messageType = LPConstants.MessageType.Text;
        }
    }
}
