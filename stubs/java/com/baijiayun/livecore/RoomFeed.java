// Stand-in for the maker's live-class SDK, which can't be had. The feed is the stand-in's own: no such class exists in the SDK.
package com.baijiayun.livecore;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPCouponInfoModel;
import com.baijiayun.livecore.models.LPDocModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPLiveProductInventoryModel;
import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.roomresponse.LPWatchRewardModel;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.viewmodels.LPGraphicConfigModel;
import com.google.gson.JsonObject;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.List;

/**
 * The one door for what other people (and nearby devices) cause in a stand-in room. Tests and runs use it; src/main never does.
 * <pre>
 *   RoomFeed.beforeLaunch(f -> f.classStart());      // applied to each room LiveSDK builds, before its launch is reported
 *   RoomFeed feed = RoomFeed.current();               // the room entered last
 *   LPUserModel t = feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher);
 *   feed.publish(t, true, true); feed.presenter(t); feed.message(t, "同学们好"); feed.likes(3); feed.classEnd();
 * </pre>
 * Settings that are not events (room type, partner config, template...) are plain fields: room().getRoomInfo(), room().getPartnerConfig(), room().template...
 * Events are emitted on the calling thread.
 */
public final class RoomFeed {
    private static RoomFeed current;
    private static Setup beforeLaunch;
    private final LiveRoom room;

    public interface Setup { void apply(RoomFeed feed); }

    public RoomFeed(LiveRoom room) { this.room = room; }

    public static RoomFeed current() { return current; }
    /** Null clears it. */
    public static void beforeLaunch(Setup setup) { beforeLaunch = setup; }
    static void built(LiveRoom room) { current = new RoomFeed(room); if (beforeLaunch != null) beforeLaunch.apply(current); }

    public LiveRoom room() { return room; }

    // people
    public LPUserModel userIn(String number, String name, LPConstants.LPUserType type) { return userIn(number, name, type, 0); }
    public LPUserModel userIn(String number, String name, LPConstants.LPUserType type, int group) {
        LPUserModel u = new LPUserModel();
        u.number = number; u.userId = "u" + number; u.name = name; u.type = type; u.groupId = group; u.endType = LPConstants.LPEndType.PC_Client;
        room.getOnlineUserVM().onUserIn(u);
        return u;
    }
    public void userOut(LPUserModel user) { room.getOnlineUserVM().onUserOut(user.userId); }
    public void groups(List<LPGroupItem> groups) { room.getOnlineUserVM().onGroups(groups); }
    public void kickOut(String message) { room.getOnlineUserVM().onKickOut(new LPError(LiveRoom.ERROR_CODE_KICK_OUT, message)); }
    public void loginConflict(LPConstants.LPEndType otherEnd) { room.onLoginConflict(otherEnd); }
    public void livingError(int code, String message) { room.onLivingError(new LPError(code, message)); }

    // the class
    public void classStart() { room.onClassStart(); }
    public void classEnd() { room.onClassEnd(); }
    public void classSwitch() { room.onClassSwitch(); }
    public void forbidRaiseHand(boolean forbid) { room.requestForbidRaiseHand(forbid); }
    public void forbidAllAudio(boolean forbid) { room.requestForbidAllAudio(forbid); }
    public void forbidStudentSwitchPPT(boolean forbid) { room.requestForbidStudentSwitchPPT(forbid); }
    public void broadcast(String key, Object value, boolean cache) { room.onBroadcast(key, value, cache); }
    public void pptVideoSwitch(boolean videoInMain) { room.onPPTVideoSwitch(videoInMain); }
    public void roomLayout(LPConstants.RoomLayoutMode mode) { room.onRoomLayoutSwitch(mode); }
    public void quizStart(JsonObject data) { room.onQuizStart(data); }
    public void quizRes(JsonObject data) { room.onQuizRes(data); }
    public void quizEnd(JsonObject data) { room.onQuizEnd(data); }
    public void quizSolution(JsonObject data) { room.onQuizSolution(data); }
    public void attentionDetection(JsonObject data) { room.onAttentionDetection(data); }
    public void serverToast(String text) { room.onServerToast(text); }
    public void announcement(String content, String link) { room.onAnnouncement(content, link, 0); }
    public void announcement(String content, String link, int group) { room.onAnnouncement(content, link, group); }
    public void playbackProcessStatus(int status, boolean longTermClass) { room.onPlaybackProcessStatus(status, longTermClass); }

    // chat
    public LPMessageModel message(LPUserModel from, String text) { LPMessageModel m = room.getChatVM().message(from, null, text); room.getChatVM().receive(m); return m; }
    public LPMessageModel whisper(LPUserModel from, String text) { LPMessageModel m = room.getChatVM().message(from, room.currentUserModel(), text); room.getChatVM().receive(m); return m; }
    /** A picture message: its content is "[img:url]". */
    public LPMessageModel image(LPUserModel from, String url) { LPMessageModel m = room.getChatVM().message(from, null, "[img:" + url + "]"); m.messageType = LPConstants.MessageType.Image; m.url = url; room.getChatVM().receive(m); return m; }
    /** The server's answer to a translation request (ChatVM.getTranslateRequests). */
    public void translation(String messageId, String result) { room.getChatVM().onTranslated(messageId, result); }
    public void revoke(String messageId) { room.getChatVM().onRevoke(messageId); }
    public void forbidAllChat(boolean forbid) { room.getChatVM().requestForbidAllChat(forbid); }
    /** Bans a user's chat for duration seconds; 0 lifts it. */
    public void forbidChat(LPUserModel user, long duration) { room.getChatVM().onForbidChat(user, duration); }

    // the stage
    public LPMediaModel publish(LPUserModel user, boolean videoOn, boolean audioOn) { return publish(user, LPConstants.MediaSourceType.MainCamera, videoOn, audioOn); }
    /** Audio and video both off takes the stream down. */
    public LPMediaModel publish(LPUserModel user, LPConstants.MediaSourceType type, boolean videoOn, boolean audioOn) {
        LPMediaModel m = new LPMediaModel();
        m.user = user; m.userId = user.userId; m.mediaId = LPMediaIdUtils.getMediaId(user.userId, type); m.mediaSourceType = type; m.videoOn = videoOn; m.audioOn = audioOn;
        room.getSpeakQueueVM().onMediaPublish(m);
        return m;
    }
    /** Null clears the presenter. */
    public void presenter(LPUserModel user) { room.getSpeakQueueVM().onPresenterChange(user == null ? null : user.userId); }
    /** The teacher opens (or closes) the current user's camera, or agrees to a hand-up. */
    public void mediaControl(boolean applyAgreed, boolean videoOn) { room.getSpeakQueueVM().onMediaControl(applyAgreed, videoOn); }
    public void mixMode(boolean on, LPUserModel mixedUser) { room.getSpeakQueueVM().onMixMode(on, mixedUser); }
    public void webrtcMode(boolean on) { room.getSpeakQueueVM().onWebrtcMode(on); }
    /** The invited user answers; whether they come on stage shows through publish. */
    public void speakInviteConfirm(LPUserModel user) { room.getSpeakQueueVM().onSpeakInviteConfirm(user.userId); }
    public void stopAsCamera() { room.getSpeakQueueVM().onStopAsCamera(); }
    public void mirrorAll(boolean horizontal, boolean vertical) { room.getSpeakQueueVM().requestMirrorModeAllSwitch(horizontal, vertical); }

    // live selling
    public void products(List<LPLiveProductModel> products) { room.getLiveShowVM().onProducts(products); }
    public void productOnShelf(String productId, boolean onShelf) { room.getLiveShowVM().requestChangeSaleState(productId, onShelf); }
    public void explain(String productId) { room.getLiveShowVM().requestExplainProduct(productId); }
    public void productVisible(boolean visible) { room.getLiveShowVM().setProductVisible(visible); }
    public void priceVisible(boolean visible) { room.getLiveShowVM().setProductPriceVisible(visible); }
    public void soldCount(LPLiveProductModel product) { room.getLiveShowVM().onSoldCountChange(product); }
    public void inventory(LPLiveProductInventoryModel model) { room.getLiveShowVM().onInventoryChange(model); }
    public void flashSale(LPLiveProductModel.FlashSaleInfo info) { room.getLiveShowVM().onFlashSaleChange(info); }
    public void likes(int count) { room.getLiveShowVM().onLiveLike(count); }
    public void coupons(List<LPCouponInfoModel> coupons) { room.getLiveShowVM().onCoupons(coupons); }
    public void showCoupons(String... couponBatchNos) { room.getLiveShowVM().onCouponsShown(couponBatchNos); }
    public void watchRewards(List<LPWatchRewardModel> mine, List<LPWatchRewardModel> tasks) { room.getLiveShowVM().onWatchRewards(mine, tasks); }

    // tools
    public void award(LPInteractionAwardModel award) { room.getToolBoxVM().onAward(award); }
    public void timerStart(LPBJTimerModel timer) { room.getToolBoxVM().onTimerStart(timer); }
    public void timerEnd() { room.getToolBoxVM().onTimerEnd(); }
    public void answerRacerStart(LPAnswerRacerStartModel model) { room.getToolBoxVM().onAnswerRacerStart(model); }
    public void redPacket(LPRedPacketModel model) { room.getToolBoxVM().onRedPacket(model); }
    public void lottery(LPLotteryResultModel result) { room.getToolBoxVM().onLottery(result); }
    public void raceAnswer(LPUserModel user) { room.getToolBoxVM().onAnswerRacerAnswer(user); }
    public void bonusPoints(LPUserModel user, long points) { room.getToolBoxVM().onBonusPoints(user.number, points); }
    public void webPage(LPWebPageInfoModel info) { room.getToolBoxVM().requestOpenWebPage(info); }
    public void rollCall(int seconds) { room.getToolBoxVM().onRollCall(seconds); }
    public void rollCallTimeOut() { room.getToolBoxVM().onRollCallTimeOut(); }
    /** A student answers the roll call the current user started. */
    public void rollCallAnswer(LPUserModel student) { room.getToolBoxVM().onRollCallAnswer(student); }
    /** The teacher starts a PK or moves it on (status, contestants with their votes). */
    public void pk(LPPKStatusModel model) { room.getToolBoxVM().onPKStatus(model); }
    /** The teacher starts a command lottery now: the code word is shown, and sending it in chat within duration seconds takes part. */
    public void commandLotteryStart(String command, long duration) {
        LPCommandLotteryModel m = new LPCommandLotteryModel();
        m.beginTime = System.currentTimeMillis() / 1000; m.duration = duration; m.showCommand = true; m.command = command;
        room.getToolBoxVM().onCommandLotteryStart(m);
    }
    /** The teacher draws the command lottery's winners among those who sent the code word. */
    public void commandLotteryEnd(int winners) { room.getToolBoxVM().onCommandLotteryEnd(winners); }

    // questions and answers
    /** A teacher or assistant replies to a question (ids come with the questions of QuestionVM). */
    public void replyQuestion(String questionId, LPUserModel from, String content) { room.getQuestionVM().onReply(questionId, from, content); }
    /** The teacher publishes a question to everyone (or takes it back). */
    public void publishQuestion(String questionId, boolean published) { room.getQuestionVM().onPublish(questionId, published); }

    // graphic live
    public void graphicConfig(LPGraphicConfigModel config) { room.getLiveEEVM().onConfig(config); }
    public void graphicPost(LPGraphicLiveContentModel post) { room.getLiveEEVM().onPost(post); }
    public void graphicDelete(LPGraphicLiveContentModel post) { room.getLiveEEVM().onDeletePost(post); }

    // files
    public void docs(List<LPDocModel> docs) { room.getDocListVM().onDocs(docs); }
    public void homework(List<LPHomeworkModel> homework) { room.getDocListVM().onHomework(homework); }
    public void cloudFiles(List<LPCloudFileModel> files) { room.getCloudFileVM().onFiles(files); }

    // handwriting boards nearby
    public void boardFound(BleDevice device) { room.getZXYBVM().onBoardFound(device); }
    public void boardSleep() { room.getZXYBVM().onBoardSleep(); }
    public void boardLost() { room.getZXYBVM().onBoardLost(); }
}
