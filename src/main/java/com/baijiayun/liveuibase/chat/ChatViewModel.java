/*
 * Keeps every chat message of the room in one list. subscribe fills it first from the chat VM's
 * history and then from the VM's receive stream. The visible list is derived from it on demand.
 * getShown rebuilds that list only when shownDirty is set or the private-chat user object has
 * changed, and adding, revoking or refiltering messages sets that flag. Adapters read getCount and
 * getMessage and redraw on the LiveData notifiers. Every Rx subscription here delivers on the main
 * thread.
 */
package com.baijiayun.liveuibase.chat;

import androidx.lifecycle.MutableLiveData;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livebase.utils.LPChatMessageParser;
import com.baijiayun.livecore.context.LPExpressionModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.liveuibase.base.BaseViewModel;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

/**
 * The chat list of a ChatPadFragment: every message of the room, shown as the private chat with
 * RouterViewModel.privateChatUser, or filtered to teachers, assistants and oneself, or all of them.
 * Also keeps up to 3 sticky messages, translations and the pictures being uploaded.
 */
public class ChatViewModel extends BaseViewModel {
    /**
     * Sender of the latest received message: None until one arrives, or until it is set back
     * through setReceiveMsgType.
     */
    public enum MsgType {Me, None, Other}

    private static final int MAX_STICKY = 3;

    private final RouterViewModel routerViewModel;
    private final List<IMessageModel> messages = new ArrayList<>();
    private final List<IMessageModel> shown = new ArrayList<>();
    /**
     * Starts true so that the first getShown builds the visible list.
     */
    private boolean shownDirty = true;
    /**
     * Private-chat user that the shown list was last built for, compared by reference in getShown.
     */
    private IUserModel shownPrivateUser;
    private final List<LPMessageModel> stickyMessages = new ArrayList<>();
    /**
     * Filled under result.messageId and read back under translateKey, which is the sender's userId
     * followed by the timestamp in milliseconds.
     */
    private final Map<String, String> translateResults = new HashMap<>();
    /** Expression token ("[name]" or "[key]") to its image url. */
    public final Map<String, String> expressions_2 = new HashMap<>();

    private MsgType receiveMsgType = MsgType.None;
    private int receivedNewMsgNum;
    private boolean isChatPadMode = true;
    private boolean filterMessage;
    private String languageTranslateTo = "";
    private boolean isSelfForbidden;

    /**
     * Unit payload: only the event matters, and it means the whole shown list may have changed.
     */
    private final MutableLiveData<Unit> notifyDataSetChange = new MutableLiveData<>();
    /**
     * Carries a position in the shown list, not in messages.
     */
    private final MutableLiveData<Integer> notifyItemChange = new MutableLiveData<>();
    private final MutableLiveData<Integer> notifyItemInsert = new MutableLiveData<>();
    private final MutableLiveData<Boolean> notifyLoadDataComplete = new MutableLiveData<>();
    private final MutableLiveData<List<LPMessageModel>> notifyStickyMessage = new MutableLiveData<>();
    private final MutableLiveData<Unit> onlineUserGroup = new MutableLiveData<>();
    private final MutableLiveData<String> showBigChatPicture = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showMessageReminder = new MutableLiveData<>();
    private final MutableLiveData<Unit> startStickyWarningAnim = new MutableLiveData<>();
    private final MutableLiveData<LPMessageReferenceModel> referenceModel = new MutableLiveData<>();

    public ChatViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
    }

    @Override
    public void subscribe() {
        LiveRoom liveRoom = routerViewModel.getLiveRoom();
        // Each expression is stored under both its name and its key, so either bracketed token
        // maps to the same url; a name smile with key s1 gives [smile] and [s1].
        for (LPExpressionModel e : liveRoom.getExpressions()) {
            expressions_2.put("[" + e.name + "]", e.url);
            expressions_2.put("[" + e.key + "]", e.url);
        }
        // History is parsed after the expressions are loaded, and a single notify covers the whole
        // batch.
        for (IMessageModel m : liveRoom.getChatVM().getMessageList()) {
            add(m);
        }
        notifyDataSetChange.setValue(Unit.INSTANCE);
        getCompositeDisposable().add(liveRoom.getChatVM().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReceive));
        getCompositeDisposable().add(liveRoom.getChatVM().getObservableOfMsgRevoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(revoke -> {
                    // A revoke drops the message from the full list and, if it is pinned, from the
                    // sticky list. Sticky observers get a copy of the list, so later edits here
                    // leave their copy as it is.
                    removeById(messages, revoke.messageId);
                    if (removeById(stickyMessages, revoke.messageId)) {
                        notifyStickyMessage.setValue(new ArrayList<>(stickyMessages));
                    }
                    shownDirty = true;
                    notifyDataSetChange.setValue(Unit.INSTANCE);
                }));
        getCompositeDisposable().add(liveRoom.getChatVM().getObservableOfForbidChat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forbid -> {
                    if (isMe(forbid.getForbidUser())) {
                        // A positive duration means a ban and zero or less lifts it. The router is
                        // told the combined state, so a room-wide forbid still shows after one's
                        // own ban ends.
                        isSelfForbidden = forbid.getDuration() > 0;
                        routerViewModel.getNotifyForbidChat().setValue(isSelfForbidden || liveRoom.getChatVM().isChatForbidden());
                    }
                }));
        getCompositeDisposable().add(liveRoom.getChatVM().getObservableOfTranslateResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    translateResults.put(result.messageId, result.result);
                    // Only rows in the shown list are notified; a message hidden by the filter
                    // gets no item change, but its result is still stored.
                    for (int i = 0; i < getCount(); i++) {
                        if (result.messageId.equals(translateKey(getMessage(i)))) {
                            notifyItemChange.setValue(i);
                        }
                    }
                }));
    }

    private void onReceive(IMessageModel message) {
        add(message);
        if (isMe(message.getFrom())) {
            receiveMsgType = MsgType.Me;
        } else {
            receiveMsgType = MsgType.Other;
            // Only messages from others raise the unread count, and only setReceivedNewMsgNum
            // lowers it.
            receivedNewMsgNum++;
            if (isAtMe(message)) {
                routerViewModel.getShowAtUserReminder().setValue(message);
            }
        }
        notifyDataSetChange.setValue(Unit.INSTANCE);
    }

    private void add(IMessageModel message) {
        // Only LPMessageModel is parsed with the expression map, which is why subscribe fills the
        // map before adding history.
        if (message instanceof LPMessageModel) {
            ((LPMessageModel) message).parse(new LPChatMessageParser(expressions_2));
        }
        messages.add(message);
        shownDirty = true;
    }

    private boolean isAtMe(IMessageModel message) {
        // A null at-list, or @ turned off in the room, means no reminder.
        if (message.getAtUserList() == null || !routerViewModel.getLiveRoom().getChatVM().enableUserAtUser()) {
            return false;
        }
        for (IUserModel user : message.getAtUserList()) {
            // Matching is by number, not by userId; an entry numbered all counts for everyone.
            if ("all".equals(user.getNumber()) || routerViewModel.getLiveRoom().getCurrentUser().getNumber().equals(user.getNumber())) {
                return true;
            }
        }
        return false;
    }

    private boolean isMe(IUserModel user) {
        // A null user is never the current user.
        return user != null && routerViewModel.getLiveRoom().getCurrentUser().getUserId().equals(user.getUserId());
    }

    /**
     * Removes only the first entry with the given id and skips entries whose id is null; returns
     * whether anything was removed.
     */
    private static boolean removeById(List<? extends IMessageModel> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() != null && list.get(i).getId().equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private List<IMessageModel> getShown() {
        IUserModel privateUser = routerViewModel.getPrivateChatUser().getValue();
        // Reference comparison: a different user object with the same id still forces a rebuild.
        if (!shownDirty && privateUser == shownPrivateUser) {
            return shown;
        }
        shown.clear();
        for (IMessageModel m : messages) {
            // In private mode the filter flag is ignored, and only whispers sent by privateUser or
            // addressed to their userId are kept.
            if (privateUser != null) {
                if (m.isPrivateChat() && (privateUser.getUserId().equals(m.getFrom().getUserId()) || privateUser.getUserId().equals(m.getTo()))) {
                    shown.add(m);
                }
            } else if (!filterMessage || isMe(m.getFrom()) || m.getFrom().getType() == LPConstants.LPUserType.Teacher
                    || m.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                shown.add(m);
            }
        }
        shownDirty = false;
        shownPrivateUser = privateUser;
        return shown;
    }

    public int getCount() {
        return getShown().size();
    }

    public IMessageModel getMessage(int position) {
        return getShown().get(position);
    }

    public int getMessagePosition(IMessageModel message) {
        // Returns -1 for null, or for a message the current filter hides.
        return message == null ? -1 : getShown().indexOf(message);
    }

    public boolean isPrivateChatMode() {
        return routerViewModel.getPrivateChatUser().getValue() != null;
    }

    /** Whispers are kept with every other message, so the first page is all of them. */
    public void loadFirstWhisperList() {
        shownDirty = true;
        notifyDataSetChange.setValue(Unit.INSTANCE);
    }

    /** There is nothing older than what the room has sent. */
    public void loadMoreWhisperList() {
        notifyLoadDataComplete.setValue(true);
    }

    public boolean canWhisperTeacherInForbidAllMode() {
        return routerViewModel.getLiveRoom().getChatVM().canWhisperTeacherInForbidAllMode();
    }

    public void sendImageMessage(String path) {
        UploadingImageModel model = new UploadingImageModel(path, routerViewModel.getLiveRoom().getCurrentUser());
        // The picture is appended like a message, and an insert is notified only when the current
        // filter shows it; the second getMessagePosition call reuses the list rebuilt by the
        // first.
        messages.add(model);
        shownDirty = true;
        if (getMessagePosition(model) >= 0) {
            notifyItemInsert.setValue(getMessagePosition(model));
        }
        upload(model);
    }

    private void upload(UploadingImageModel model) {
        getCompositeDisposable().add(routerViewModel.getLiveRoom().getChatVM().requestUploadImage(model.getUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    // On success the placeholder leaves the list, and the url is sent as an
                    // [img:url] text message.
                    messages.remove(model);
                    shownDirty = true;
                    routerViewModel.getLiveRoom().getChatVM().sendMessage("[img:" + url + "]");
                }, e -> {
                    // On failure the placeholder stays, marked failed, which is what
                    // continueUploadQueue looks for.
                    model.setStatus(UploadingImageModel.STATUS_FAILED);
                    notifyItemChange.setValue(getMessagePosition(model));
                }));
    }

    /** Uploads again every picture that failed. */
    public void continueUploadQueue() {
        for (IMessageModel m : new ArrayList<>(messages)) {
            // A failed picture is set back to uploading and redrawn before its request starts
            // again.
            if (m instanceof UploadingImageModel && ((UploadingImageModel) m).getStatus() == UploadingImageModel.STATUS_FAILED) {
                ((UploadingImageModel) m).setStatus(UploadingImageModel.STATUS_UPLOADING);
                notifyItemChange.setValue(getMessagePosition(m));
                upload((UploadingImageModel) m);
            }
        }
    }

    public void addSticky(IMessageModel message) {
        // Only an LPMessageModel can be pinned, and only once. With MAX_STICKY already pinned, the
        // warning animation fires instead of pinning.
        if (!(message instanceof LPMessageModel) || stickyMessages.contains(message)) {
            return;
        }
        if (stickyMessages.size() >= MAX_STICKY) {
            startStickyWarningAnim.setValue(Unit.INSTANCE);
            return;
        }
        // New pins go to the front, so the sticky list runs from newest to oldest.
        stickyMessages.add(0, (LPMessageModel) message);
        notifyStickyMessage.setValue(new ArrayList<>(stickyMessages));
    }

    public void cancelSticky(IMessageModel message) {
        if (stickyMessages.remove(message)) {
            notifyStickyMessage.setValue(new ArrayList<>(stickyMessages));
        }
    }

    public boolean containsMessageInSticky(IMessageModel message) {
        return stickyMessages.contains(message);
    }

    /** 1: one's own message, which can be recalled; 2: an admin may delete another's; 0: neither. */
    public int getRecallStatus(IMessageModel message) {
        // An uploading picture always gets 0, whoever sent it.
        if (message instanceof UploadingImageModel) {
            return 0;
        }
        if (isMe(message.getFrom())) {
            return 1;
        }
        LiveRoom liveRoom = routerViewModel.getLiveRoom();
        // A teacher or assistant of the room or of a group gets 2 for others' messages; anyone
        // else gets 0.
        return liveRoom.isTeacherOrAssistant() || liveRoom.isGroupTeacherOrAssistant() ? 2 : 0;
    }

    public void reCallMessage(IMessageModel message) {
        routerViewModel.getLiveRoom().getChatVM().requestMsgRevoke(message.getId());
    }

    private static String translateKey(IMessageModel message) {
        // For example, user 42 with a timestamp of 1000 ms gives the key 421000.
        return message.getFrom().getUserId() + message.getTimestamp().getTime();
    }

    public String getTranslateResult(int position) {
        return translateResults.get(translateKey(getMessage(position)));
    }

    public void removeTranslateResult(IMessageModel message) {
        translateResults.remove(translateKey(message));
    }

    public void translateMessage(String content, String messageId, String from, String to) {
        routerViewModel.getLiveRoom().getChatVM().requestTranslateMessage(content, messageId, from, to);
    }

    public Map<String, String> getExpressions() {
        return expressions_2;
    }

    public RouterViewModel getRouterViewModel() {
        return routerViewModel;
    }

    public MsgType getReceiveMsgType() {
        return receiveMsgType;
    }

    public void setReceiveMsgType(MsgType receiveMsgType) {
        this.receiveMsgType = receiveMsgType;
    }

    public int getReceivedNewMsgNum() {
        return receivedNewMsgNum;
    }

    public void setReceivedNewMsgNum(int receivedNewMsgNum) {
        this.receivedNewMsgNum = receivedNewMsgNum;
    }

    public boolean isChatPadMode() {
        return isChatPadMode;
    }

    public void setChatPadMode(boolean chatPadMode) {
        isChatPadMode = chatPadMode;
    }

    public boolean getFilterMessage() {
        return filterMessage;
    }

    public void setFilterMessage(boolean filterMessage) {
        // Only marks the shown list stale; observers get no notify from this call.
        this.filterMessage = filterMessage;
        shownDirty = true;
    }

    public String getLanguageTranslateTo() {
        return languageTranslateTo;
    }

    public void setLanguageTranslateTo(String languageTranslateTo) {
        this.languageTranslateTo = languageTranslateTo;
    }

    public boolean isSelfForbidden() {
        return isSelfForbidden;
    }

    public MutableLiveData<Unit> getNotifyDataSetChange() {
        return notifyDataSetChange;
    }

    public MutableLiveData<Integer> getNotifyItemChange() {
        return notifyItemChange;
    }

    public MutableLiveData<Integer> getNotifyItemInsert() {
        return notifyItemInsert;
    }

    public MutableLiveData<Boolean> getNotifyLoadDataComplete() {
        return notifyLoadDataComplete;
    }

    public MutableLiveData<List<LPMessageModel>> getNotifyStickyMessage() {
        return notifyStickyMessage;
    }

    public MutableLiveData<Unit> getOnlineUserGroup() {
        return onlineUserGroup;
    }

    public MutableLiveData<String> getShowBigChatPicture() {
        return showBigChatPicture;
    }

    public MutableLiveData<Boolean> getShowMessageReminder() {
        return showMessageReminder;
    }

    public MutableLiveData<Unit> getStartStickyWarningAnim() {
        return startStickyWarningAnim;
    }

    public MutableLiveData<LPMessageReferenceModel> getReferenceModel() {
        return referenceModel;
    }
}
