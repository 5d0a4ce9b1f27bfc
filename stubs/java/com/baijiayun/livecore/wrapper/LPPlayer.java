// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plays others' media: keeps what plays and how, renders nothing. */
public class LPPlayer {
    private final SpeakQueueVM speakQueueVM;
    private final Set<String> audioOnly = new HashSet<>();
    private final Map<String, LPVideoView> videos = new LinkedHashMap<>();
    private boolean muteAllRemoteAudio;
    /** Room setting: the CDNs of the mixed stream. */
    public final List<LPLoginModel.LPNetworkCDN> cdnList = new ArrayList<>();

    public LPPlayer(SpeakQueueVM speakQueueVM) { this.speakQueueVM = speakQueueVM; }

    public List<LPLoginModel.LPNetworkCDN> getCDNListOfMixStream() { return cdnList; }
    /** The streams inside the mixed stream by media id: everyone on stage while mix mode is on. */
    public Map<String, IMediaModel> getChmUserMediaModel() {
        Map<String, IMediaModel> map = new LinkedHashMap<>();
        if (speakQueueVM.isMixModeOn()) for (IMediaModel m : speakQueueVM.getActiveUserList()) map.put(m.getMediaId(), m);
        return map;
    }
    public void muteAllRemoteAudio(boolean mute) { muteAllRemoteAudio = mute; }
    public boolean isAllRemoteAudioMuted() { return muteAllRemoteAudio; }
    public void playAudio(String mediaId) { videos.remove(mediaId); audioOnly.add(mediaId); }
    /** Plays the stream's video (and sound) in view. */
    public void playVideo(String mediaId, LPVideoView view) { audioOnly.remove(mediaId); videos.put(mediaId, view); }
    public void playAVClose(String mediaId) { audioOnly.remove(mediaId); videos.remove(mediaId); }
    public boolean isPlayingAudioOnly(String mediaId) { return audioOnly.contains(mediaId); }
}
