// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.imodels.IUserInModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The users in the room other than the current one, keyed by user id. */
public class OnlineUserVM {
    private final LiveRoom room;
    private final Map<String, LPUserModel> users = new LinkedHashMap<>();
    private final List<LPGroupItem> groups = new ArrayList<>();
    private final Map<Integer, LPGroupItem> groupMap = new LinkedHashMap<>();
    private LPConstants.MediaState videoState = LPConstants.MediaState.Normal, audioState = LPConstants.MediaState.Normal;
    /** Room setting: whether group members may publish to their own group only. */
    public boolean myGroupUsersPublish;
    private final PublishSubject<IUserInModel> userIn = PublishSubject.create();
    private final PublishSubject<IUserModel> userOut = PublishSubject.create();
    private final PublishSubject<LPError> kickOut = PublishSubject.create();

    public OnlineUserVM(LiveRoom room) { this.room = room; }

    public boolean enableMyGroupUsersPublish() { return myGroupUsersPublish; }
    public IUserModel getUserById(String userId) { return room.getCurrentUser().getUserId().equals(userId) ? room.getCurrentUser() : users.get(userId); }
    public IUserModel getUserByNumber(String number) {
        if (room.getCurrentUser().getNumber().equals(number)) return room.getCurrentUser();
        for (LPUserModel u : users.values()) if (u.number.equals(number)) return u;
        return null;
    }
    public List<IUserModel> getStudentList() {
        List<IUserModel> list = new ArrayList<>();
        for (LPUserModel u : users.values()) if (u.type == LPConstants.LPUserType.Student) list.add(u);
        return list;
    }
    /** Everybody online but the current user, in order of arrival. */
    public List<IUserModel> getUserList() { return new ArrayList<>(users.values()); }
    public List<LPGroupItem> getGroupList() { return groups; }
    public Map<Integer, LPGroupItem> getGroupMap() { return groupMap; }

    /** Reports the current user's device state: again as last reported, or as given. */
    public void updateMediaState() { updateMediaState(videoState, audioState); }
    public void updateMediaState(LPConstants.MediaState video, LPConstants.MediaState audio) { videoState = video; audioState = audio; }
    public LPConstants.MediaState getVideoState() { return videoState; }
    public LPConstants.MediaState getAudioState() { return audioState; }

    public Observable<IUserInModel> getObservableOfUserIn() { return userIn; }
    public Observable<IUserModel> getObservableOfUserOut() { return userOut; }
    public Observable<LPError> getObservableOfKickOut() { return kickOut; }

    // events caused by others (RoomFeed)
    public void onUserIn(LPUserModel user) { users.put(user.userId, user); room.getSpeakQueueVM().onlineUserIn(user); userIn.onNext(() -> user); }
    public void onUserOut(String userId) { LPUserModel u = users.remove(userId); if (u != null) { room.getSpeakQueueVM().closeOtherSpeak(userId); userOut.onNext(u); } }
    public void onKickOut(LPError error) { room.getRecorder().stopPublishing(); kickOut.onNext(error); }
    public void onGroups(List<LPGroupItem> items) { groups.clear(); groupMap.clear(); groups.addAll(items); for (LPGroupItem g : items) groupMap.put(g.id, g); }
}
