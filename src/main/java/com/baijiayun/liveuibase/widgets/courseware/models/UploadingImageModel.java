/*
 * Lets a picture that is still being sent sit in the chat list as an ordinary image message. It
 * implements IMessageModel with the local path as both id and url, the sender given at
 * construction, and a timestamp fixed when the object is built. Only status changes afterwards,
 * through setStatus. The remaining getters return null, false, zero or an empty string, since a
 * pending local picture has no recipient, text, reference or extra data.
 */
package com.baijiayun.liveuibase.widgets.courseware.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.Date;
import java.util.List;

/**
 * A picture the current user is sending, shown in the chat list while it uploads. url is the local
 * file path; status is STATUS_UPLOADING until the upload fails (STATUS_FAILED).
 */
public class UploadingImageModel implements IMessageModel {
    public static final int STATUS_UPLOADING = 0;
    public static final int STATUS_FAILED = 1;

    private final String url;
    private final IUserModel from;
    /**
     * Taken once at construction, so the message keeps its creation time whatever happens to
     * status later.
     */
    private final Date timestamp = new Date();
    private int status = STATUS_UPLOADING;

    public UploadingImageModel(String url, IUserModel from) {
        this.url = url;
        this.from = from;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is stored as given; only the two constants above have a meaning here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getId() {
        // Two models built from the same path report the same id.
        return url;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public String getTo() {
        return null;
    }

    @Override
    public IUserModel getToUser() {
        return null;
    }

    @Override
    public boolean isPrivateChat() {
        return false;
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        return LPConstants.MessageType.Image;
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public int getWallState() {
        return 0;
    }

    @Override
    public LPMessageReferenceModel getReference() {
        return null;
    }

    @Override
    public List<LPUserModel> getAtUserList() {
        return null;
    }

    @Override
    public LPMessageDataModel getData() {
        return null;
    }
}
