// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;

import java.util.List;

/** One published stream of a user. */
public interface IMediaModel {
    IUserModel getUser();

    String getMediaId();

    LPConstants.MediaSourceType getMediaSourceType();

    boolean isVideoOn();

    boolean isAudioOn();

    boolean isKeepAlive();

    boolean isMixedStream();

    boolean isWarmingUpVideo();

    boolean hasExtraStreams();

    List<IMediaModel> getExtraStreams();
}
