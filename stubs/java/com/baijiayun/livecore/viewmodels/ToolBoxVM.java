// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPBonusPointsRankList;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/** Classroom tools: awards, the answer racer, bonus points, web pages, roll call, PK votes, the command lottery and the lottery form. */
public class ToolBoxVM {
    private final LiveRoom room;
    private LPInteractionAwardModel award;
    private LPWebPageInfoModel webPage;
    private boolean racing, rollCallAnswered;
    private LPUserModel racerWinner;
    private int rollCallSeconds;
    private String pkVoteUserNumber;
    private OnPhoneRollCallListener rollCallListener;
    private final Set<String> rollCallAnswers = new LinkedHashSet<>();
    private Disposable rollCallTimer;
    private LPPKStatusModel pk;
    private LPCommandLotteryModel commandLottery;
    private final Set<String> commandLotteryUsers = new LinkedHashSet<>();
    private final Map<String, Long> points = new LinkedHashMap<>();
    private final Map<Long, String[]> lotteryForms = new LinkedHashMap<>();
    /** Room settings. */
    public boolean assistantRollCall;
    public int remainPoints;
    private final PublishSubject<LPInteractionAwardModel> awardSubject = PublishSubject.create();
    private final PublishSubject<LPAnswerRacerEndModel> answerRacerEnd = PublishSubject.create();
    private final PublishSubject<LPBonusPointsRankList> bonusPointsRankList = PublishSubject.create();
    private final PublishSubject<LPWebPageInfoModel> webPageInfo = PublishSubject.create();
    private final PublishSubject<LPBJTimerModel> timerStart = PublishSubject.create();
    private final PublishSubject<Boolean> timerEnd = PublishSubject.create();
    private final PublishSubject<LPAnswerRacerStartModel> answerRacerStart = PublishSubject.create();
    private final PublishSubject<LPRedPacketModel> redPacket = PublishSubject.create();
    private final PublishSubject<LPLotteryResultModel> lottery = PublishSubject.create();
    private final PublishSubject<Integer> rollCallCountDown = PublishSubject.create();
    private final PublishSubject<LPRoomRollCallResultModel> rollCallResult = PublishSubject.create();
    private final PublishSubject<LPPKStatusModel> pkStatus = PublishSubject.create();
    private final PublishSubject<LPCommandLotteryModel> commandLotteryStart = PublishSubject.create();
    private final PublishSubject<Boolean> commandLotteryEnd = PublishSubject.create();

    public ToolBoxVM(LiveRoom room) { this.room = room; }

    public LPInteractionAwardModel getAwardValue() { return award; }
    public boolean enableAssistantRollCall() { return assistantRollCall; }
    public LPWebPageInfoModel getWebPageInfo() { return webPage; }

    /** The room sends the start to every client, the sender included. */
    public void requestAnswerRacerStart(int seconds) { LPAnswerRacerStartModel start = new LPAnswerRacerStartModel(); start.prepareTime = seconds; onAnswerRacerStart(start); }
    public void requestAnswerRacerEnd(boolean isRevoke) { racing = false; endRace(isRevoke); }
    private void endRace(boolean isRevoke) {
        LPAnswerRacerEndModel end = new LPAnswerRacerEndModel();
        end.isRevoke = isRevoke;
        end.winner = isRevoke ? null : racerWinner;
        answerRacerEnd.onNext(end);
    }

    /** The current user grabs the racer while it runs. */
    public void requestAnswerRacerParticipate() { onAnswerRacerAnswer(room.currentUserModel()); }
    public void requestComponentDestroy(LPConstants.ComponentType type) { if (type == LPConstants.ComponentType.Responder) { racing = false; racerWinner = null; } }
    public void requestOpenWebPage(LPWebPageInfoModel info) { webPage = info; webPageInfo.onNext(info); }
    /** The room moves the current user's vote to userNumber's side and sends the new counts to everyone. */
    public void requestPKVote(String userNumber) {
        if (pk != null) for (LPVoteUserModel u : pk.userList) u.voteCount += (u.number.equals(userNumber) ? 1 : 0) - (u.number.equals(pkVoteUserNumber) ? 1 : 0);
        pkVoteUserNumber = userNumber;
        if (pk != null) { pk.voteUserNumber = userNumber; pkStatus.onNext(pk); }
    }
    public String getPKVoteUserNumber() { return pkVoteUserNumber; }
    /** The room counts down from seconds, one a second (on the computation scheduler), then sends who of the online students answered. */
    public void startRollCall(int seconds) {
        rollCallSeconds = seconds;
        rollCallAnswers.clear();
        if (rollCallTimer != null) rollCallTimer.dispose();
        rollCallTimer = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS).subscribe(i -> {
            if (i < seconds) { rollCallCountDown.onNext((int) (seconds - i)); return; }
            LPRoomRollCallResultModel result = new LPRoomRollCallResultModel();
            for (IUserModel u : room.getOnlineUserVM().getStudentList()) {
                LPRoomRollCallResultModel.User user = new LPRoomRollCallResultModel.User();
                user.name = u.getName();
                (rollCallAnswers.contains(u.getNumber()) ? result.ackList : result.nackList).add(user);
            }
            rollCallResult.onNext(result);
        });
    }
    public int getRollCallSeconds() { return rollCallSeconds; }
    public void setOnPhoneRollCallListener(OnPhoneRollCallListener listener) { rollCallListener = listener; }
    public boolean isRollCallAnswered() { return rollCallAnswered; }

    /** Keeps the winner's contact details under the lottery's begin time. */
    public Observable<Boolean> sendLotteryResult(long beginTime, String name, String phone, String address) {
        return Observable.fromCallable(() -> { lotteryForms.put(beginTime, new String[]{name, phone, address}); return true; });
    }
    public String[] getLotteryForm(long beginTime) { return lotteryForms.get(beginTime); }

    /** Ranks users (or groups) by the points they hold; the "my" types keep only the current user's (group's) entry. */
    public void requestBonusPointsRankList(LPConstants.BonusPointType type, int topN) {
        boolean byGroup = type == LPConstants.BonusPointType.TYPE_GROUP || type == LPConstants.BonusPointType.TYPE_MY_GROUP;
        Map<String, Long> sums = new LinkedHashMap<>();
        Map<String, String[]> labels = new LinkedHashMap<>();
        for (Map.Entry<String, Long> e : points.entrySet()) {
            IUserModel u = room.getOnlineUserVM().getUserByNumber(e.getKey());
            if (u == null) continue;
            LPGroupItem g = room.getOnlineUserVM().getGroupMap().get(u.getGroup());
            String key = byGroup ? String.valueOf(u.getGroup()) : u.getNumber();
            sums.put(key, (sums.containsKey(key) ? sums.get(key) : 0L) + e.getValue());
            labels.put(key, byGroup ? new String[]{g == null || g.groupItemModel == null ? null : g.groupItemModel.name, g == null || g.groupItemModel == null ? null : g.groupItemModel.color}
                    : new String[]{u.getName(), null});
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        String mine = byGroup ? String.valueOf(room.getCurrentUser().getGroup()) : room.getCurrentUser().getNumber();
        boolean onlyMine = type == LPConstants.BonusPointType.TYPE_MY || type == LPConstants.BonusPointType.TYPE_MY_GROUP;
        LPBonusPointsRankList list = new LPBonusPointsRankList();
        list.type = type;
        list.remainPoints = remainPoints;
        list.rankList = new ArrayList<>();
        for (int i = 0; i < sorted.size() && (onlyMine || i < topN); i++) {
            String key = sorted.get(i).getKey();
            if (onlyMine && !key.equals(mine)) continue;
            LPBonusPointsRankList.LPBonusPointsRank rank = new LPBonusPointsRankList.LPBonusPointsRank();
            rank.rank = i + 1;
            rank.points = sorted.get(i).getValue();
            rank.name = labels.get(key)[0];
            rank.color = labels.get(key)[1];
            list.rankList.add(rank);
        }
        bonusPointsRankList.onNext(list);
    }

    public Observable<LPInteractionAwardModel> getObservableOfAward() { return awardSubject; }
    public Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd() { return answerRacerEnd; }
    public Observable<LPBonusPointsRankList> getObservableOfBonusPointsRankList() { return bonusPointsRankList; }
    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() { return webPageInfo; }
    public Observable<LPBJTimerModel> getObservableOfBJTimerStart() { return timerStart; }
    public Observable<Boolean> getObservableOfBJTimerEnd() { return timerEnd; }
    public Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart() { return answerRacerStart; }
    public Observable<LPRedPacketModel> getObservableOfRedPacket() { return redPacket; }
    public Observable<LPLotteryResultModel> getObservableOfLottery() { return lottery; }
    /** Seconds left of the roll call this user started. */
    public Observable<Integer> getObservableOfRollCallCountDown() { return rollCallCountDown; }
    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() { return rollCallResult; }
    public Observable<LPPKStatusModel> getObservableOfPKStatus() { return pkStatus; }
    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() { return commandLotteryStart; }
    /** The room has taken the current user's code word. */
    public Observable<Boolean> getObservableOfCommandLotteryEnd() { return commandLotteryEnd; }

    // events caused by others (RoomFeed)
    public void onTimerStart(LPBJTimerModel model) { timerStart.onNext(model); }
    public void onTimerEnd() { timerEnd.onNext(true); }
    /** The teacher starts the racer; answers then go through onAnswerRacerAnswer. */
    public void onAnswerRacerStart(LPAnswerRacerStartModel model) { racing = true; racerWinner = null; answerRacerStart.onNext(model); }
    public void onRedPacket(LPRedPacketModel model) { redPacket.onNext(model); }
    public void onLottery(LPLotteryResultModel result) { lottery.onNext(result); }
    public void onAward(LPInteractionAwardModel model) { award = model; awardSubject.onNext(model); }
    /** The first to answer while the racer runs wins it, which ends the race. */
    public void onAnswerRacerAnswer(LPUserModel user) { if (racing && racerWinner == null) { racerWinner = user; racing = false; endRace(false); } }
    public void onBonusPoints(String userNumber, long add) { points.put(userNumber, (points.containsKey(userNumber) ? points.get(userNumber) : 0L) + add); }
    public void onRollCall(int seconds) { rollCallAnswered = false; if (rollCallListener != null) rollCallListener.onRollCall(seconds, () -> rollCallAnswered = true); }
    public void onRollCallTimeOut() { if (rollCallListener != null) rollCallListener.onRollCallTimeOut(); }
    /** A student answers the roll call while it runs. */
    public void onRollCallAnswer(IUserModel user) { if (rollCallTimer != null && !rollCallTimer.isDisposed()) rollCallAnswers.add(user.getNumber()); }
    /** The teacher starts (or moves on) a PK; votes then go through requestPKVote. */
    public void onPKStatus(LPPKStatusModel model) { pk = model; pkVoteUserNumber = model.voteUserNumber; pkStatus.onNext(model); }
    public void onCommandLotteryStart(LPCommandLotteryModel model) { commandLottery = model; commandLotteryUsers.clear(); commandLotteryStart.onNext(model); }
    /** A chat message: the code word, sent while the command lottery runs, takes its sender part (once). */
    public void onChatMessage(IUserModel from, String content) {
        LPCommandLotteryModel m = commandLottery;
        if (m == null || from == null || !m.command.equals(content) || System.currentTimeMillis() / 1000 >= m.beginTime + m.duration) return;
        if (commandLotteryUsers.add(from.getNumber()) && from.getNumber().equals(room.getCurrentUser().getNumber())) commandLotteryEnd.onNext(true);
    }
    /** The teacher draws: the first `winners` who sent the code word win; the room sends the result (type 1) to everyone. */
    public void onCommandLotteryEnd(int winners) {
        LPLotteryResultModel result = new LPLotteryResultModel();
        result.lotteryType = 1;
        result.beginTime = commandLottery.beginTime;
        for (String number : commandLotteryUsers) {
            if (result.hitList.size() == winners) break;
            LPLotteryResultModel.HitUser hit = new LPLotteryResultModel.HitUser();
            hit.number = number;
            hit.name = room.getOnlineUserVM().getUserByNumber(number).getName();
            result.hitList.add(hit);
        }
        commandLottery = null;
        onLottery(result);
    }
}
