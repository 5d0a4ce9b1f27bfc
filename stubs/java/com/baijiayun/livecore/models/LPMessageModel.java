// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livebase.utils.LPChatMessageParser;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.Date;
import java.util.List;

public class LPMessageModel implements IMessageModel {
    public String id;
    public LPUserModel from;
    public String to;
    public LPUserModel toUser;
    public boolean isPrivateChat;
    public LPConstants.MessageType messageType = LPConstants.MessageType.Text;
    public String content;
    public String url;
    public Date timestamp = new Date();
    public int wallState;
    public LPMessageReferenceModel reference;
    public List<LPUserModel> atUserList;
    public LPMessageDataModel data;
    /** Language of the translation shown last, null if none. */
    public String translateLanguage;

    /** Sets the type (and image url) from the content with the room's expressions. */
    public void parse(LPChatMessageParser parser) {
        parser.parse(this);
    }

    public LPConstants.MessageType getType() { return messageType; }

    @Override public String getId() { return id; }
    @Override public IUserModel getFrom() { return from; }
    @Override public String getTo() { return to; }
    @Override public IUserModel getToUser() { return toUser; }
    @Override public boolean isPrivateChat() { return isPrivateChat; }
    @Override public LPConstants.MessageType getMessageType() { return messageType; }
    @Override public String getContent() { return content; }
    @Override public String getUrl() { return url; }
    @Override public Date getTimestamp() { return timestamp; }
    @Override public int getWallState() { return wallState; }
    @Override public LPMessageReferenceModel getReference() { return reference; }
    @Override public List<LPUserModel> getAtUserList() { return atUserList; }
    @Override public LPMessageDataModel getData() { return data; }
}
