// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;

import java.util.Date;
import java.util.List;

public interface IMessageModel {
    String getId();

    IUserModel getFrom();

    /** Receiver's user id of a private message. */
    String getTo();

    IUserModel getToUser();

    boolean isPrivateChat();

    LPConstants.MessageType getMessageType();

    String getContent();

    /** Image url of an image message. */
    String getUrl();

    Date getTimestamp();

    /** 1: shown on the message wall. */
    int getWallState();

    LPMessageReferenceModel getReference();

    /** Users named with @ (number "all" for everybody); null when none. */
    List<LPUserModel> getAtUserList();

    /** Gift data of a reward message. */
    LPMessageDataModel getData();
}
