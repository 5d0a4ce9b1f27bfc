// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.ArrayList;
import java.util.List;

public class LPMediaModel implements IMediaModel {
    public LPUserModel user;
    public String userId;
    public String mediaId;
    public LPConstants.MediaSourceType mediaSourceType = LPConstants.MediaSourceType.MainCamera;
    public boolean videoOn;
    public boolean audioOn;
    public boolean keepAlive;
    public boolean isMixedStream;
    public boolean isWarmingUpVideo;
    public List<IMediaModel> extraStreams = new ArrayList<>();

    @Override public IUserModel getUser() { return user; }
    @Override public String getMediaId() { return mediaId; }
    @Override public LPConstants.MediaSourceType getMediaSourceType() { return mediaSourceType; }
    @Override public boolean isVideoOn() { return videoOn; }
    @Override public boolean isAudioOn() { return audioOn; }
    @Override public boolean isKeepAlive() { return keepAlive; }
    @Override public boolean isMixedStream() { return isMixedStream; }
    @Override public boolean isWarmingUpVideo() { return isWarmingUpVideo; }
    @Override public boolean hasExtraStreams() { return extraStreams != null && !extraStreams.isEmpty(); }
    @Override public List<IMediaModel> getExtraStreams() { return extraStreams; }
}
