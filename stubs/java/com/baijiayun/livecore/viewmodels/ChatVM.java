// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livecore.context.LPExpressionModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPForbidUserModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/** The room's chat: every message sent or received, and the forbid-all switch. */
public class ChatVM {
    private final LiveRoom room;
    private final List<IMessageModel> messages = new ArrayList<>();
    private int nextId;
    private boolean forbidAll;
    private final Map<String, Long> forbidden = new LinkedHashMap<>();
    private final Map<String, List<String>> reports = new LinkedHashMap<>();
    /** Room settings. */
    public boolean whisperEnabled = true, userAtUserEnabled = true, whisperTeacherInForbidAll;
    private final PublishSubject<IMessageModel> receiveMessage = PublishSubject.create();
    private final PublishSubject<LPMessageRevoke> msgRevoke = PublishSubject.create();
    /** The forbid-all switch: a new subscriber gets the room's current state first. */
    private final BehaviorSubject<LPRoomForbidChatResult> forbidAllChat = BehaviorSubject.createDefault(forbidAllResult(false));
    private final BehaviorSubject<LPResRoomForbidListModel> forbidList = BehaviorSubject.create();
    private final PublishSubject<IForbidChatModel> forbidChat = PublishSubject.create();
    private final PublishSubject<LPMessageTranslateModel> translateResult = PublishSubject.create();
    private final Map<String, String> translateRequests = new LinkedHashMap<>();

    public ChatVM(LiveRoom room) { this.room = room; }

    public boolean canWhisper() { return whisperEnabled; }
    public boolean enableUserAtUser() { return userAtUserEnabled; }
    public boolean isChatForbidden() { return forbidAll; }
    public boolean canWhisperTeacherInForbidAllMode() { return whisperTeacherInForbidAll; }
    public List<IMessageModel> getMessageList() { return Collections.unmodifiableList(messages); }

    /** Students can't send while chat is forbidden for all or for them; the sent message comes back like any other. */
    public void sendMessage(String content) { sendMessage(content, null, null); }
    public void sendMessage(String content, IUserModel toUser) { sendMessage(content, toUser, null); }
    public void sendMessage(String content, LPMessageReferenceModel reference) { sendMessage(content, null, reference); }
    private void sendMessage(String content, IUserModel toUser, LPMessageReferenceModel reference) {
        boolean admin = room.isTeacherOrAssistant() || room.isGroupTeacherOrAssistant();
        if (!admin && (forbidAll || forbidden.containsKey(room.getCurrentUser().getNumber()))) return;
        LPMessageModel m = message(room.currentUserModel(), toUser instanceof LPUserModel ? (LPUserModel) toUser : null, content);
        m.reference = reference;
        receive(m);
    }

    /** The sender takes back a message, or an admin deletes it. */
    public void requestMsgRevoke(String messageId) { onRevoke(messageId); }

    /** Uploads a picture; its url (here the file's) once stored, an error if the file can't be read. */
    public Observable<String> requestUploadImage(String path) {
        return Observable.fromCallable(() -> {
            File f = new File(path);
            if (!f.isFile() || !f.canRead()) throw new IllegalArgumentException("图片不存在");
            return f.toURI().toString();
        });
    }

    /** Asks the server for a translation; it answers on getObservableOfTranslateResult (RoomFeed.translation). */
    public void requestTranslateMessage(String content, String messageId, String from, String to) { translateRequests.put(messageId, to + ":" + content); }
    /** messageId to "language:text" of the translations asked for. */
    public Map<String, String> getTranslateRequests() { return translateRequests; }
    public Observable<LPMessageTranslateModel> getObservableOfTranslateResult() { return translateResult; }

    public void requestForbidAllChat(boolean forbid) {
        forbidAll = forbid;
        forbidAllChat.onNext(forbidAllResult(forbid));
    }
    private static LPRoomForbidChatResult forbidAllResult(boolean forbid) {
        LPRoomForbidChatResult result = new LPRoomForbidChatResult();
        result.type = LPConstants.LPForbidChatType.TYPE_ALL;
        result.isForbid = forbid;
        return result;
    }

    /** Records a report against a message in the room; true once recorded. */
    public Observable<Boolean> requestReport(IMessageModel message, List<String> reasons) {
        return Observable.fromCallable(() -> {
            if (message == null || !messages.contains(message)) throw new IllegalArgumentException("消息不存在");
            reports.put(message.getId(), new ArrayList<>(reasons));
            return true;
        });
    }
    public List<String> getReportReasons(String messageId) { return reports.get(messageId); }

    public Observable<IMessageModel> getObservableOfReceiveMessage() { return receiveMessage; }
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() { return msgRevoke; }
    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() { return forbidAllChat; }
    /** The users whose chat is banned, each time it changes (the latest on subscribe). */
    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() { return forbidList; }
    public Observable<IForbidChatModel> getObservableOfForbidChat() { return forbidChat; }

    /** A text message; "[name]" or "[key]" of an expression makes it an emoji. */
    public LPMessageModel message(LPUserModel from, LPUserModel to, String content) {
        LPMessageModel m = new LPMessageModel();
        m.id = "msg" + (++nextId);
        m.from = from;
        m.toUser = to;
        m.to = to == null ? null : to.userId;
        m.isPrivateChat = to != null;
        m.content = content;
        m.messageType = LPConstants.MessageType.Text;
        for (LPExpressionModel e : room.getExpressions())
            if (content != null && (content.equals("[" + e.name + "]") || content.equals("[" + e.key + "]"))) { m.messageType = LPConstants.MessageType.Emoji; m.url = e.url; }
        m.timestamp = new Date();
        return m;
    }

    // events caused by others (RoomFeed)
    public void receive(IMessageModel message) { messages.add(message); receiveMessage.onNext(message); room.getToolBoxVM().onChatMessage(message.getFrom(), message.getContent()); }
    /** A ban of duration seconds; 0 lifts it. */
    public void onForbidChat(IUserModel user, long duration) {
        if (duration > 0) forbidden.put(user.getNumber(), duration); else forbidden.remove(user.getNumber());
        LPResRoomForbidListModel list = new LPResRoomForbidListModel();
        for (Map.Entry<String, Long> e : forbidden.entrySet()) { LPForbidUserModel u = new LPForbidUserModel(); u.number = e.getKey(); u.duration = e.getValue(); list.userList.add(u); }
        forbidChat.onNext(new IForbidChatModel() {
            @Override public long getDuration() { return duration; }
            @Override public IUserModel getForbidUser() { return user; }
        });
        forbidList.onNext(list);
    }
    public void onTranslated(String messageId, String result) {
        LPMessageTranslateModel t = new LPMessageTranslateModel();
        t.messageId = messageId;
        t.result = result;
        translateResult.onNext(t);
    }
    public void onRevoke(String messageId) {
        for (Iterator<IMessageModel> it = messages.iterator(); it.hasNext(); ) if (it.next().getId().equals(messageId)) it.remove();
        LPMessageRevoke revoke = new LPMessageRevoke();
        revoke.messageId = messageId;
        msgRevoke.onNext(revoke);
    }
}
