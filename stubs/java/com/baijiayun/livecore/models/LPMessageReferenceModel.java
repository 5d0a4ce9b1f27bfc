// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.Date;
import java.util.List;

/** A quoted message: a copy of the message it was made from. */
public class LPMessageReferenceModel implements IMessageModel {
    private IMessageModel source;

    public void setReferenceModel(IMessageModel message) { source = message; }

    @Override public String getId() { return source == null ? null : source.getId(); }
    @Override public IUserModel getFrom() { return source == null ? null : source.getFrom(); }
    @Override public String getTo() { return source == null ? null : source.getTo(); }
    @Override public IUserModel getToUser() { return source == null ? null : source.getToUser(); }
    @Override public boolean isPrivateChat() { return source != null && source.isPrivateChat(); }
    @Override public LPConstants.MessageType getMessageType() { return source == null ? null : source.getMessageType(); }
    @Override public String getContent() { return source == null ? null : source.getContent(); }
    @Override public String getUrl() { return source == null ? null : source.getUrl(); }
    @Override public Date getTimestamp() { return source == null ? null : source.getTimestamp(); }
    @Override public int getWallState() { return 0; }
    @Override public LPMessageReferenceModel getReference() { return null; }
    @Override public List<LPUserModel> getAtUserList() { return null; }
    @Override public LPMessageDataModel getData() { return source == null ? null : source.getData(); }
}
