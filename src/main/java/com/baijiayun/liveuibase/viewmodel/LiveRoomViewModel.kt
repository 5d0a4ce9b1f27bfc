/*
 * Each room stream may be filtered or mapped, then passes through main(), which moves delivery to
 * the main thread and adds the Disposable to compositeDisposable. A handler then writes LiveData
 * on this model or on routerViewModel. subscribe() reads routerViewModel.liveRoom, so that
 * lateinit must be set first or the call throws. The two forbid streams share
 * routerViewModel.forbidChatUserNums, and switchPPTAndMainVideo reads routerViewModel.ppt and
 * mainVideoItem.
 */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.base.FunctionConsumer
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Turns the room's events into router actions and its own notices; subscribe() joins each handler
 * of this package to the observable it takes.
 */
class LiveRoomViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {

    enum class MediaStatus { VIDEO_AUDIO_ON, AUDIO_ON, VIDEO_ON, AUDIO_CLOSE, VIDEO_CLOSE, VIDEO_AUDIO_CLOSE }

    val mediaStatus = MutableLiveData<MediaStatus>()
    val extraMediaChange = MutableLiveData<Pair<LPConstants.MediaSourceType, Boolean>>()
    val showToast = MutableLiveData<String>()
    val forbidChatAllModel = MutableLiveData<LPRoomForbidChatResult>()
    /**
     * LiveData dispatches each setValue to active observers even when the value is the same Unit,
     * so every event is seen.
     */
    val reportAttention = MutableLiveData<Unit>()

    var teacherVideoOn = false
    var teacherAudioOn = false

    /**
     * Counts the forbid-all results already seen; the first one is the room's initial state.
     */
    var counter = 0

    /**
     * Copies both flags from one model, so they describe the same media update.
     */
    fun setTeacherMedia(iMediaModel: IMediaModel) {
        teacherVideoOn = iMediaModel.isVideoOn
        teacherAudioOn = iMediaModel.isAudioOn
    }

    /**
     * The main video takes the max-screen area from the courseware, or gives it back; whoever
     * shows that area (switch2MaxScreen) sends the other one to the place left.
     */
    fun switchPPTAndMainVideo(isVideoInMain: Boolean) {
        val ppt = routerViewModel.ppt
        // Returns when the layout already matches, since a pptStatus other than MaxScreen means
        // the video holds the main area. Example: isVideoInMain true with the PPT at MaxScreen
        // gives true == false, so the main video item switches. isVideoInMain false with the PPT
        // at MaxScreen gives false == false, so it returns.
        if (isVideoInMain == (ppt.pptStatus != SwitchableStatus.MaxScreen)) return
        // A null mainVideoItem makes the video branch do nothing.
        if (isVideoInMain) routerViewModel.mainVideoItem?.switchPPTVideoSync() else ppt.switch2MaxScreenLocal()
    }

    override fun subscribe() {
        val liveRoom = routerViewModel.liveRoom
        liveRoom.observableOfClassStart.main().subscribe(ClassStartObserver(this, routerViewModel))
        liveRoom.observableOfClassEnd.main().subscribe(FunctionConsumer {
            // isClassStarted is set to false before classEnd fires, so classEnd observers already
            // read the class as not started.
            routerViewModel.isClassStarted.value = false
            routerViewModel.classEnd.value = Unit
        })
        liveRoom.onlineUserVM.observableOfUserIn.main().subscribe(TeacherInObserver(routerViewModel))
        // Only user-out events pass TeacherTypeFilter; user-in and kick-out events reach their
        // handlers unfiltered.
        liveRoom.onlineUserVM.observableOfUserOut.filter(TeacherTypeFilter).main().subscribe(TeacherLeaveObserver(routerViewModel))
        liveRoom.onlineUserVM.observableOfKickOut.main().subscribe(RouterErrorObserver(routerViewModel))

        // The three filters sit before main(), so they run on the source's thread, in order, and
        // an event must pass all of them.
        liveRoom.speakQueueVM.observableOfMediaPublish
                .filter(RemoteTeacherFilter(routerViewModel))
                .filter(MixModeFilter(routerViewModel))
                .filter(ClassStartedFilter(routerViewModel))
                .main().subscribe(ExtraMediaObserver(this))
        liveRoom.speakQueueVM.observableOfMixModePresenterChange.main().subscribe(MixModePresenterObserver(this))
        liveRoom.speakQueueVM.observableOfMediaControl.main().subscribe(FunctionConsumer(ApplyAgreedToast(this)))
        liveRoom.speakQueueVM.observableOfSpeakInvite.main().subscribe(SpeakInviteObserver(this))
        liveRoom.speakQueueVM.observableOfSpeakInviteRes.main().subscribe(SpeakInviteConfirmObserver(this))
        liveRoom.observableOfPPTVideoSwitch
                .filter(PPTVideoSwitchFilter(this))
                .filter(NotLiveWallFilter(this))
                .main().subscribe(PPTVideoInMainObserver(this))
        // RoomLayoutGalleryFilter is used with map, not filter, so every layout switch reaches
        // RoomLayoutSwitchAction in mapped form.
        liveRoom.observableOfRoomLayoutSwitch.map(RoomLayoutGalleryFilter).main().subscribe(FunctionConsumer(RoomLayoutSwitchAction(this)))

        liveRoom.observableOfQuizStart.filter(NotTeacherFilter(routerViewModel)).main().subscribe(QuizStartObserver(routerViewModel))
        liveRoom.observableOfQuizRes.filter(QuizDataFilter(routerViewModel)).main().subscribe(QuizResultObserver(routerViewModel))
        liveRoom.observableOfQuizEnd.filter(TeacherOrAssistantFilter(routerViewModel)).main().subscribe(QuizEndObserver(routerViewModel))
        liveRoom.observableOfQuizSolution.filter(QuizSolutionFilter(routerViewModel)).main().subscribe(QuizSolutionObserver(this, routerViewModel))

        liveRoom.toolBoxVM.observableOfBJTimerEnd.main().subscribe(TimerEndObserver(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfBJTimerStart.main().subscribe(TimerStartObserver(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfAnswerRacerStart.main().subscribe(ResponderStartObserver(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfAnswerRacerEnd.main().subscribe(ResponderEndObserver(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfRedPacket.main().subscribe(RedPacketObserver(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfLottery.main().subscribe(FunctionConsumer { routerViewModel.action2Lottery.value = it })
        liveRoom.toolBoxVM.observableOfCommandLotteryStart.main().subscribe(FunctionConsumer { routerViewModel.actionCommandLotteryStart.value = it })
        liveRoom.toolBoxVM.observableOfCommandLotteryEnd.main().subscribe(FunctionConsumer { routerViewModel.notifyLotteryEnd.value = Unit })
        // This is a listener rather than a subscription, so it is not held in compositeDisposable.
        liveRoom.toolBoxVM.setOnPhoneRollCallListener(InitRollCallListener(this))
        liveRoom.observableOfAttentionDetection.filter(AttentionDetectionFilter(routerViewModel)).main().subscribe(AttentionDetectionObserver(this))
        liveRoom.observableOfServerToast.main().subscribe(ServerToastObserver(this))
        liveRoom.observableOfAnnouncementChange.main().subscribe(AnnouncementChangeObserver(this))
        // Broadcasts pass StudentBroadcastFilter before CustomWebpageObserver looks for the
        // custom_webpage key.
        liveRoom.observableOfBroadcast.filter(StudentBroadcastFilter(routerViewModel)).main().subscribe(CustomWebpageObserver(this))
        liveRoom.observableOfPlaybackProcessStatus.main().subscribe(CloudRecordSwitchObserver(this))

        liveRoom.chatVM.observableOfForbidAllChatStatus.main().subscribe(ForbidChatAllObserver(this))
        // The list result is split into single users, each handled by ForbidListUserObserver. That
        // handler uses the same add-or-remove rule as the forbidChat stream below, so the last
        // event for a number decides its membership.
        liveRoom.chatVM.observableOfForbidList
                .map(ForbidListUsers)
                .flatMap(ForbidUsersOneByOne)
                .main().subscribe(ForbidListUserObserver(this))
        liveRoom.chatVM.observableOfForbidChat.main().subscribe(ForbidChatObserver(this))
    }

    /**
     * Handlers set LiveData, so they run on the main thread; every subscription ends with this
     * view model.
     */
    private fun <T> Observable<T>.main(): Observable<T> =
            observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { compositeDisposable.add(it) }
}
