// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.context;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livebase.models.LPJsonModel;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.listener.LPRoomStatusListener;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.livecore.viewmodels.LiveEEVM;
import com.baijiayun.livecore.viewmodels.LiveShowVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.QuestionVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.StudyRoomVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.ZXYBVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/** The in-process room: state in memory, own calls computed from it, others' events pushed through RoomFeed. */
public class LiveRoom {
    /** Launch error code for a bad entry (empty code or name); the UI shows the message and finishes. */
    public static final int ERROR_CODE_ENTRY = -1049;
    public static final int ERROR_CODE_KICK_OUT = -1018;
    private static final int LAUNCH_STEPS = 3;

    private final String code;
    private final LPUserModel currentUser = new LPUserModel();
    private final LPRoomInfo roomInfo = new LPRoomInfo();
    private final LPEnterRoomNative.LPPartnerConfig partnerConfig = new LPEnterRoomNative.LPPartnerConfig();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LPRoomStatusListener listener;
    private final OnlineUserVM onlineUserVM;
    private final SpeakQueueVM speakQueueVM;
    private final ChatVM chatVM;
    private final ToolBoxVM toolBoxVM;
    private final LiveShowVM liveShowVM;
    private final ZXYBVM zxybVM = new ZXYBVM();
    private final CloudFileVM cloudFileVM = new CloudFileVM();
    private final DocListVM docListVM = new DocListVM();
    private final LiveEEVM liveEEVM;
    private final StudyRoomVM studyRoomVM = new StudyRoomVM();
    private final QuestionVM questionVM = new QuestionVM(this);
    private final LPRecorder recorder = new LPRecorder();
    private final LPPlayer player;
    private final List<LPExpressionModel> expressions = new ArrayList<>();
    private final Map<String, LPKVModel> broadcastCache = new HashMap<>();
    private LPAdminAuth adminAuth;
    private boolean classStarted, quit, forbidRaiseHand, forbidAllAudio, forbidStudentSwitchPPT, h5PPTAuth;
    private LPConstants.CloudRecordStatus cloudRecordStatus;
    // room settings (set before launch through RoomFeed.room())
    public boolean parentRoomAllIn, organizationUser, broadcasting, syncPPTVideo, videoInMain, screenShareEnabled = true;
    public String teacherLabel, assistantLabel;
    public LPConstants.TemplateType template;
    public LPConstants.SmallClassTemplateType smallClassTemplate;
    public LPConstants.LPMediaType mediaType;

    private final PublishSubject<Integer> classStart = PublishSubject.create();
    private final PublishSubject<Integer> classEnd = PublishSubject.create();
    private final PublishSubject<Integer> classSwitch = PublishSubject.create();
    private final PublishSubject<LPLoginConflictModel> loginConflict = PublishSubject.create();
    private final PublishSubject<LPKVModel> broadcast = PublishSubject.create();
    private final PublishSubject<LPKVModel> broadcastCacheSubject = PublishSubject.create();
    private final PublishSubject<Boolean> forbidStudentSwitchPPTSubject = PublishSubject.create();
    private final PublishSubject<Boolean> forbidRaiseHandSubject = PublishSubject.create();
    private final PublishSubject<Boolean> forbidAllAudioSubject = PublishSubject.create();
    private final PublishSubject<Boolean> pptVideoSwitch = PublishSubject.create();
    private final PublishSubject<LPConstants.RoomLayoutMode> roomLayoutSwitch = PublishSubject.create();
    private final PublishSubject<LPJsonModel> quizStart = PublishSubject.create(), quizRes = PublishSubject.create(), quizEnd = PublishSubject.create(), quizSolution = PublishSubject.create();
    private final PublishSubject<LPJsonModel> attentionDetection = PublishSubject.create();
    private final PublishSubject<String> serverToast = PublishSubject.create();
    /** The room's announcement: a late subscriber gets the current one. */
    private final BehaviorSubject<IAnnouncementModel> announcementChange = BehaviorSubject.create();
    private final PublishSubject<LPPlaybackProcessStatusModel> playbackProcessStatus = PublishSubject.create();

    public LiveRoom(String code, String name, String number, String role, String group, String replaceUserNumber) {
        this.code = code;
        currentUser.name = name;
        currentUser.number = TextUtils.isEmpty(number) ? String.valueOf(Math.abs((name + "@" + code).hashCode())) : number;
        currentUser.userId = "u" + currentUser.number;
        currentUser.type = role == null ? LPConstants.LPUserType.Student : userType(role);
        currentUser.groupId = group == null ? 0 : Integer.parseInt(group);
        currentUser.endType = LPConstants.LPEndType.Android;
        roomInfo.roomId = code == null ? 0 : Math.abs((long) code.hashCode());
        roomInfo.roomType = LPConstants.LPRoomType.Multi;
        if (isAdminType()) adminAuth = new LPAdminAuth();
        onlineUserVM = new OnlineUserVM(this);
        speakQueueVM = new SpeakQueueVM(this, replaceUserNumber);
        chatVM = new ChatVM(this);
        toolBoxVM = new ToolBoxVM(this);
        liveShowVM = new LiveShowVM(this);
        liveEEVM = new LiveEEVM(roomInfo);
        player = new LPPlayer(speakQueueVM);
    }

    /** A role is a type's name or its number (LPUserType.getType()). */
    private static LPConstants.LPUserType userType(String role) {
        for (LPConstants.LPUserType t : LPConstants.LPUserType.values()) if (t.name().equalsIgnoreCase(role) || role.equals(String.valueOf(t.getType()))) return t;
        return LPConstants.LPUserType.Student;
    }

    /** Checks the entry like a real one, then reports the launch steps and success on the main looper. */
    public void launch(LPRoomStatusListener listener) {
        this.listener = listener;
        quit = false;
        String bad = TextUtils.isEmpty(code) ? "参加码不能为空" : TextUtils.isEmpty(currentUser.name) ? "用户名不能为空" : null;
        if (bad != null) { main.post(() -> listener.onLaunchError(new LPError(ERROR_CODE_ENTRY, bad))); return; }
        for (int i = 1; i <= LAUNCH_STEPS; i++) { final int step = i; main.post(() -> listener.onLaunchSteps(step, LAUNCH_STEPS)); }
        main.post(() -> { if (!quit) listener.onLaunchSuccess(this); });
    }

    public void reconnect(LPRoomStatusListener listener) { launch(listener); }

    public void quitRoom() {
        quit = true;
        recorder.stopPublishing();
        if (listener != null) listener.onQuitRoom();
    }

    public ChatVM getChatVM() { return chatVM; }
    public SpeakQueueVM getSpeakQueueVM() { return speakQueueVM; }
    public OnlineUserVM getOnlineUserVM() { return onlineUserVM; }
    public ToolBoxVM getToolBoxVM() { return toolBoxVM; }
    public LiveShowVM getLiveShowVM() { return liveShowVM; }
    public ZXYBVM getZXYBVM() { return zxybVM; }
    public CloudFileVM getCloudFileVM() { return cloudFileVM; }
    public DocListVM getDocListVM() { return docListVM; }
    public LiveEEVM getLiveEEVM() { return liveEEVM; }
    public StudyRoomVM getStudyRoomVM() { return studyRoomVM; }
    public QuestionVM getQuestionVM() { return questionVM; }
    public LPRecorder getRecorder() { return recorder; }
    public LPPlayer getPlayer() { return player; }
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() { return partnerConfig; }
    public LPRoomInfo getRoomInfo() { return roomInfo; }
    public IUserModel getCurrentUser() { return currentUser; }
    public IUserModel getPresenterUser() {
        String id = speakQueueVM.getPresenter();
        return id == null ? null : currentUser.userId.equals(id) ? currentUser : onlineUserVM.getUserById(id);
    }
    public LPAdminAuth getAdminAuth() { return adminAuth; }
    public List<LPExpressionModel> getExpressions() { return expressions; }

    private boolean isAdminType() { return currentUser.type == LPConstants.LPUserType.Teacher || currentUser.type == LPConstants.LPUserType.Assistant; }
    public boolean isTeacherOrAssistant() { return isAdminType() && currentUser.groupId == 0; }
    public boolean isGroupTeacherOrAssistant() { return isAdminType() && currentUser.groupId != 0; }
    public boolean isTeacher() { return currentUser.type == LPConstants.LPUserType.Teacher; }
    public boolean isClassStarted() { return classStarted; }
    public boolean isParentRoom() { return roomInfo.newGroupLive != 0 && currentUser.groupId == 0; }
    public boolean isAllInParentRoom() { return parentRoomAllIn; }
    public boolean isOrganizationUser() { return organizationUser; }
    public boolean isBroadcasting() { return broadcasting; }
    public boolean isSyncPPTVideo() { return syncPPTVideo; }
    public boolean isVideoInMain() { return videoInMain; }
    public boolean hasH5PPTAuth() { return h5PPTAuth; }
    public boolean enableScreenShare() { return screenShareEnabled; }
    public boolean getForbidRaiseHandStatus() { return forbidRaiseHand; }
    public boolean getForbidAllAudioStatus() { return forbidAllAudio; }
    public boolean getStudentSwitchPPTState() { return forbidStudentSwitchPPT; }
    public String getCustomizeTeacherLabel() { return teacherLabel; }
    public String getCustomizeAssistantLabel() { return assistantLabel; }
    public LPConstants.TemplateType getTemplateType() { return template; }
    public LPConstants.SmallClassTemplateType getSmallClassTemplateType() { return smallClassTemplate; }
    public LPConstants.LPMediaType getRoomMediaType() { return mediaType; }
    public LPConstants.CloudRecordStatus getCloudRecordStatus() { return cloudRecordStatus; }

    public void requestCloudRecord(LPConstants.CloudRecordStatus status) { cloudRecordStatus = status; }
    public void requestH5PPTAuth(boolean auth) { h5PPTAuth = auth; }
    /** Tells the others; no echo to the sender. */
    public void requestPPTVideoSwitch(boolean videoInMain) { this.videoInMain = videoInMain; }
    public void requestForbidAllAudio(boolean forbid) { forbidAllAudio = forbid; forbidAllAudioSubject.onNext(forbid); }
    public void requestForbidRaiseHand(boolean forbid) { forbidRaiseHand = forbid; forbidRaiseHandSubject.onNext(forbid); }
    public void requestForbidStudentSwitchPPT(boolean forbid) { forbidStudentSwitchPPT = forbid; forbidStudentSwitchPPTSubject.onNext(forbid); }

    /** Goes to the others in the room (not back to the sender); with cache the value is kept for later requestBroadcastCache. */
    public void sendBroadcast(String key, Object value, boolean cache) { if (cache) broadcastCache.put(key, kv(key, value)); }
    public void requestBroadcastCache(String key) { LPKVModel kv = broadcastCache.get(key); if (kv != null) broadcastCacheSubject.onNext(kv); }

    private static LPKVModel kv(String key, Object value) { LPKVModel kv = new LPKVModel(); kv.key = key; kv.value = value; return kv; }

    public Observable<Integer> getObservableOfClassStart() { return classStart; }
    public Observable<Integer> getObservableOfClassEnd() { return classEnd; }
    public Observable<Integer> getObservableOfClassSwitch() { return classSwitch; }
    public Observable<LPLoginConflictModel> getObservableOfLoginConflict() { return loginConflict; }
    public Observable<LPKVModel> getObservableOfBroadcast() { return broadcast; }
    public Observable<LPKVModel> getObservableOfBroadcastCache() { return broadcastCacheSubject; }
    public Observable<Boolean> getObservableOfForbidStudentSwitchPPT() { return forbidStudentSwitchPPTSubject; }
    public Observable<Boolean> getObservableOfForbidRaiseHand() { return forbidRaiseHandSubject; }
    public Observable<Boolean> getObservableOfForbidAllAudioStatus() { return forbidAllAudioSubject; }
    public Observable<Boolean> getObservableOfPPTVideoSwitch() { return pptVideoSwitch; }
    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() { return roomLayoutSwitch; }
    public Observable<LPJsonModel> getObservableOfQuizStart() { return quizStart; }
    public Observable<LPJsonModel> getObservableOfQuizRes() { return quizRes; }
    public Observable<LPJsonModel> getObservableOfQuizEnd() { return quizEnd; }
    public Observable<LPJsonModel> getObservableOfQuizSolution() { return quizSolution; }
    public Observable<LPJsonModel> getObservableOfAttentionDetection() { return attentionDetection; }
    public Observable<String> getObservableOfServerToast() { return serverToast; }
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() { return announcementChange; }
    public Observable<LPPlaybackProcessStatusModel> getObservableOfPlaybackProcessStatus() { return playbackProcessStatus; }

    // events caused by others (RoomFeed)
    public void onClassStart() { classStarted = true; classStart.onNext(0); }
    public void onClassEnd() { classStarted = false; recorder.stopPublishing(); classEnd.onNext(0); }
    public void onClassSwitch() { classSwitch.onNext(0); }
    public void onLoginConflict(LPConstants.LPEndType endType) { LPLoginConflictModel m = new LPLoginConflictModel(); m.conflictEndType = endType; loginConflict.onNext(m); }
    public void onBroadcast(String key, Object value, boolean cache) { LPKVModel kv = kv(key, value); if (cache) broadcastCache.put(key, kv); broadcast.onNext(kv); }
    public void onPPTVideoSwitch(boolean videoInMain) { this.videoInMain = videoInMain; pptVideoSwitch.onNext(videoInMain); }
    public void onRoomLayoutSwitch(LPConstants.RoomLayoutMode mode) { roomLayoutSwitch.onNext(mode); }
    public void onQuizStart(JsonObject data) { quizStart.onNext(new LPJsonModel(data)); }
    public void onQuizRes(JsonObject data) { quizRes.onNext(new LPJsonModel(data)); }
    public void onQuizEnd(JsonObject data) { quizEnd.onNext(new LPJsonModel(data)); }
    public void onQuizSolution(JsonObject data) { quizSolution.onNext(new LPJsonModel(data)); }
    public void onAttentionDetection(JsonObject data) { attentionDetection.onNext(new LPJsonModel(data)); }
    public void onServerToast(String text) { serverToast.onNext(text); }
    public void requestAnnouncementChange(String content, String link) { onAnnouncement(content, link, currentUser.groupId); }
    public void onAnnouncement(String content, String link, int group) { announcementChange.onNext(new Announcement(content, link, String.valueOf(group))); }
    public void onPlaybackProcessStatus(int status, boolean longTermClass) { LPPlaybackProcessStatusModel m = new LPPlaybackProcessStatusModel(); m.status = status; m.isLongTermClass = longTermClass; playbackProcessStatus.onNext(m); }
    public void onLivingError(LPError error) { if (listener != null) listener.onLivingError(error); }
    public LPUserModel currentUserModel() { return currentUser; }

    public static class Announcement implements IAnnouncementModel {
        private final String content, link, group;
        Announcement(String content, String link, String group) { this.content = content; this.link = link; this.group = group; }
        @Override public String getContent() { return content; }
        @Override public String getLink() { return link; }
        @Override public String getGroup() { return group; }
    }
}
