// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import android.text.TextUtils;

import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/** Who is on stage (their media), the presenter, mirror settings and invitations. */
public class SpeakQueueVM {
    private final LiveRoom room;
    private final String replacedUserNumber;
    private final List<IMediaModel> active = new ArrayList<>();
    private final Set<String> horizontalMirror = new LinkedHashSet<>(), verticalMirror = new LinkedHashSet<>();
    private final Set<String> invited = new HashSet<>();
    private String presenter;
    private IUserModel replacedUser;
    private boolean mixMode;
    private final LPMediaModel mixed = new LPMediaModel();
    private final BehaviorSubject<List<IMediaModel>> activeUsers = BehaviorSubject.create();
    private final PublishSubject<IMediaModel> mediaPublish = PublishSubject.create();
    private final PublishSubject<String> presenterChange = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> mediaControl = PublishSubject.create();
    private final PublishSubject<LPMirrorModeModel> mirrorMode = PublishSubject.create();
    private final PublishSubject<Boolean> webrtcMode = PublishSubject.create();
    private final PublishSubject<LPUserModel> mixModePresenterChange = PublishSubject.create();
    private final PublishSubject<Boolean> stopAsCamera = PublishSubject.create();
    private final PublishSubject<LPSpeakInviteModel> speakInvite = PublishSubject.create();
    private final PublishSubject<LPSpeakInviteConfirmModel> speakInviteRes = PublishSubject.create();

    public SpeakQueueVM(LiveRoom room, String replacedUserNumber) { this.room = room; this.replacedUserNumber = replacedUserNumber; }

    /** A live camera may show while the user it stands in for is on stage. */
    public boolean enableAsCamera() {
        for (IMediaModel m : active) if (m.getUser() != null && TextUtils.equals(m.getUser().getNumber(), replacedUserNumber)) return true;
        return false;
    }
    public boolean isMixModeOn() { return mixMode; }
    public boolean isReplacedUser() { return !TextUtils.isEmpty(replacedUserNumber); }
    /** The user this live camera stands in for, once seen in the room (also after they left). */
    public IUserModel getReplacedUser() { return replacedUser; }
    /** A teacher who comes into a room with no presenter becomes the presenter. */
    void onlineUserIn(LPUserModel user) {
        if (isReplacedUser() && replacedUserNumber.equals(user.number)) replacedUser = user;
        if (presenter == null && user.type == LPConstants.LPUserType.Teacher) onPresenterChange(user.userId);
    }
    public boolean isPresenterUser(IUserModel user) { return user != null && presenter != null && presenter.equals(user.getUserId()); }
    public String getPresenter() { return presenter; }
    public IMediaModel getMixedStreamingModel() { return mixed; }
    public List<IMediaModel> getSpeakQueueList() { return new ArrayList<>(active); }
    public List<IMediaModel> getActiveUserList() { return new ArrayList<>(active); }
    public Set<String> getHorizontalMirrorModeSet() { return horizontalMirror; }
    public Set<String> getVerticalMirrorModeSet() { return verticalMirror; }
    public Set<String> getInvitedUserIds() { return invited; }

    /** The invitation (or its withdrawal) also comes back to the sender. */
    public void sendSpeakInviteReq(String userId, boolean invite) {
        if (invite) invited.add(userId); else invited.remove(userId);
        LPSpeakInviteModel m = new LPSpeakInviteModel();
        m.to = userId; m.invite = invite ? 1 : 0;
        speakInvite.onNext(m);
    }

    /** Sets both mirror modes for everyone in the room (the current user included) and tells everyone. */
    public void requestMirrorModeAllSwitch(boolean horizontal, boolean vertical) {
        Set<String> all = new LinkedHashSet<>();
        all.add(room.getCurrentUser().getNumber());
        for (IMediaModel m : active) if (m.getUser() != null) all.add(m.getUser().getNumber());
        for (IUserModel u : room.getOnlineUserVM().getStudentList()) all.add(u.getNumber());
        horizontalMirror.clear(); verticalMirror.clear();
        if (horizontal) horizontalMirror.addAll(all);
        if (vertical) verticalMirror.addAll(all);
        LPMirrorModeModel model = new LPMirrorModeModel();
        model.isToAll = true; model.horizonMirrorMode = horizontal ? 1 : 0; model.verticalMirrorMode = vertical ? 1 : 0;
        mirrorMode.onNext(model);
    }

    /** Takes a user off stage: each stream of theirs is sent once more with audio and video off. */
    public void closeOtherSpeak(String userId) {
        boolean changed = false;
        for (Iterator<IMediaModel> it = active.iterator(); it.hasNext(); ) {
            IMediaModel m = it.next();
            if (m.getUser() == null || !TextUtils.equals(m.getUser().getUserId(), userId)) continue;
            it.remove(); changed = true;
            if (m instanceof LPMediaModel) { ((LPMediaModel) m).audioOn = false; ((LPMediaModel) m).videoOn = false; }
            mediaPublish.onNext(m);
        }
        if (changed) activeUsers.onNext(new ArrayList<>(active));
    }

    public Observable<List<IMediaModel>> getObservableOfActiveUsers() { return activeUsers; }
    public Observable<IMediaModel> getObservableOfMediaPublish() { return mediaPublish; }
    public Observable<String> getObservableOfPresenterChange() { return presenterChange; }
    public Observable<IMediaControlModel> getObservableOfMediaControl() { return mediaControl; }
    public Observable<LPMirrorModeModel> getObservableOfMirrorMode() { return mirrorMode; }
    public Observable<Boolean> getObservableOfWebrtcMode() { return webrtcMode; }
    public Observable<LPUserModel> getObservableOfMixModePresenterChange() { return mixModePresenterChange; }
    public Observable<Boolean> getObservableOfStopAsCamera() { return stopAsCamera; }
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() { return speakInvite; }
    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() { return speakInviteRes; }

    // events caused by others (RoomFeed)
    /** A stream starts, changes or (audio and video off, not kept alive) stops. */
    public void onMediaPublish(LPMediaModel media) {
        for (Iterator<IMediaModel> it = active.iterator(); it.hasNext(); ) if (TextUtils.equals(it.next().getMediaId(), media.mediaId)) it.remove();
        if (media.audioOn || media.videoOn || media.keepAlive) active.add(media);
        mediaPublish.onNext(media);
        activeUsers.onNext(new ArrayList<>(active));
    }
    public void onPresenterChange(String userId) {
        presenter = userId;
        presenterChange.onNext(userId == null ? "" : userId);
        IUserModel u = room.getOnlineUserVM().getUserById(userId);
        if (mixMode && u instanceof LPUserModel) mixModePresenterChange.onNext((LPUserModel) u);
    }
    public void onMediaControl(boolean applyAgreed, boolean videoOn) { mediaControl.onNext(new MediaControl(applyAgreed, videoOn)); }
    public void onMixMode(boolean on, LPUserModel mixedUser) { mixMode = on; mixed.user = mixedUser; mixed.userId = mixedUser == null ? null : mixedUser.userId; mixed.videoOn = on; mixed.audioOn = on; }
    public void onWebrtcMode(boolean on) { webrtcMode.onNext(on); }
    /** An invited user answers (whether they come on stage shows in their media). */
    public void onSpeakInviteConfirm(String userId) { invited.remove(userId); LPSpeakInviteConfirmModel m = new LPSpeakInviteConfirmModel(); m.userId = userId; speakInviteRes.onNext(m); }
    public void onStopAsCamera() { stopAsCamera.onNext(true); }

    public static class MediaControl implements IMediaControlModel {
        private final boolean applyAgreed, videoOn;
        MediaControl(boolean applyAgreed, boolean videoOn) { this.applyAgreed = applyAgreed; this.videoOn = videoOn; }
        @Override public boolean isApplyAgreed() { return applyAgreed; }
        @Override public boolean isVideoOn() { return videoOn; }
    }
}
