/*
 * Holds no logic beyond a few accessors; windows, fragments and LiveRoomViewModel's handlers write
 * and read its LiveData and flags. liveRoom and ppt are lateinit, so isLiveWall, getLiveRoom,
 * requestPPTVideoSwitch and any other reader throw until they are assigned. isLiveRoomInitialized
 * lets callers check first, and the ...Value accessors give defaults for LiveData that was never
 * set.
 */
package com.baijiayun.liveuibase.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPJsonModel
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPCommandLotteryModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.roomresponse.LPResSellProductModel
import com.baijiayun.liveuibase.ppt.SwitchablePPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass as videoPreviewBeforeClass
import com.baijiayun.liveuibase.utils.isInDiscussMode as inDiscussMode
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

/**
 * Activity-scoped bus between the live-room activity, its windows and its fragments: the room,
 * a few flags, and the actions and notices they post to each other.
 */
class RouterViewModel : ViewModel() {

    /**
     * Paired with its payload in quizStatus; QuizSolutionObserver posts SOLUTION.
     */
    enum class QuizStatus { START, SOLUTION, END, RES }

    // Java reads the field or getLiveRoom(), Kotlin the property or getLiveRoom().
    @get:JvmName("liveRoom")
    lateinit var liveRoom: LiveRoom

    /**
     * Checks the lateinit field without reading it, so it does not throw before the room is
     * assigned.
     */
    val isLiveRoomInitialized: Boolean
        get() = ::liveRoom.isInitialized

    @JvmField
    var isLiveEE = false
    var isSupportLiveShow = false
    var isTvMode = false
    var isInPiP = false
    var isGetDrawingAuth = false
    var doOnStartScreenShare = false

    /**
     * Changed only through setLotterying; likewise isChoosePrivateChatUser changes only through
     * setChoosePrivateChatUser.
     */
    var isLotterying = false
        private set
    var isChoosePrivateChatUser = false
        private set

    /**
     * Reads liveRoom, so it throws until the room is assigned.
     */
    val isLiveWall: Boolean
        get() = liveRoom.templateType == LPConstants.TemplateType.LIVE_WALL

    /**
     * Null when there is no main video, in which case LiveRoomViewModel.switchPPTAndMainVideo
     * skips the video switch.
     */
    var mainVideoItem: Switchable? = null
    /**
     * Must be assigned before switchPPTAndMainVideo runs, since that reads its pptStatus.
     */
    lateinit var ppt: SwitchablePPTView

    val awardRecord = HashMap<String, LPInteractionAwardModel.AwardRecord>()
    /**
     * As a set, it stores a repeated mute of one number once, and removing an absent number
     * changes nothing. The forbid handlers in LiveRoomViewModel write it on the main thread.
     */
    val forbidChatUserNums = HashSet<String>()
    val invitingUserIds = HashSet<String>()

    // class and teacher
    @JvmField
    val isClassStarted = MutableLiveData<Boolean>()
    /**
     * A Unit event; each setValue notifies observers, as with reportAttention.
     */
    val classEnd = MutableLiveData<Unit>()
    val kickOut = MutableLiveData<Unit>()
    val actionKickOut = MutableLiveData<LPError>()
    val showTeacherIn = MutableLiveData<Boolean>()
    val actionNavigateToMain = MutableLiveData<Boolean>()
    /**
     * Nullable, so null can be posted as a value of its own.
     */
    val actionRoomLayoutSwitch = MutableLiveData<Boolean?>()
    val broadcastStatus = MutableLiveData<Boolean>()
    val remarkEnable = MutableLiveData<Boolean>()

    // stage and media
    val speakListCount = MutableLiveData<Int>()
    /**
     * Read through speakApplyStatusValue when a non-null Int is needed.
     */
    val speakApplyStatus = MutableLiveData<Int>()
    val notifyPresenterChange = MutableLiveData<Pair<String, IMediaModel>>()
    val notifyRemotePlayableChanged = MutableLiveData<IMediaModel>()
    val notifyMixModePresenterChange = MutableLiveData<LPUserModel>()
    val notifyLocalPlayableChanged = MutableLiveData<Pair<Boolean, Boolean>>()
    val notifyLocalPlayableAudioChanged = MutableLiveData<Boolean>()
    val notifyLocalVideoChanged = MutableLiveData<Boolean>()
    val actionAttachLocalVideo = MutableLiveData<Boolean>()
    val actionAttachLocalAVideo = MutableLiveData<Boolean>()
    val actionAttachLocalAudio = MutableLiveData<Unit>()
    val shouldAttachVideo = MutableLiveData<Boolean>()
    val resetMainVideoItem = MutableLiveData<Unit>()
    val actionAutoMainVideo2FullScreen = MutableLiveData<Boolean>()
    val switch2FullScreen = MutableLiveData<Pair<Boolean, Switchable>>()
    val switch2MainVideo = MutableLiveData<Switchable>()
    val switch2MaxScreen = MutableLiveData<Switchable>()
    val switch2SpeakList = MutableLiveData<Switchable>()
    val removeMainVideo = MutableLiveData<Switchable>()
    val notifyCloseRemoteVideo = MutableLiveData<RemoteItem>()
    /**
     * Nullable, like drawGraphChange, drawColorChange, privateChatUser, showAtUserReminder and
     * referenceModel, so observers can be sent null.
     */
    val extCameraData = MutableLiveData<Pair<String, Switchable>?>()
    val screenShareEndBackstage = MutableLiveData<Unit>()
    val actionShowPiP = MutableLiveData<Pair<Boolean, View>>()
    val changeAspectRatio = MutableLiveData<Unit>()
    val timeOutStart = MutableLiveData<Pair<String, Boolean>>()
    val actionShowBleDialog = MutableLiveData<Unit>()
    val drawGraphChange = MutableLiveData<BaseGraphMenuWindow.OnShapeChangeModel?>()
    val drawColorChange = MutableLiveData<ColorSelectData?>()
    val drawWidthChange = MutableLiveData<WidthSelectData>()

    // chat
    val action2Chat = MutableLiveData<Boolean>()
    val action2ChatBottom = MutableLiveData<Boolean>()
    val action2Discussion = MutableLiveData<Boolean>()
    val actionShowSendMessageFragment = MutableLiveData<String>()
    val privateChatUser = MutableLiveData<IUserModel?>()
    val chooseAtUser = MutableLiveData<IUserModel>()
    val showAtUserReminder = MutableLiveData<IMessageModel?>()
    val referenceModel = MutableLiveData<Pair<LPMessageReferenceModel?, SpannableStringBuilder?>?>()
    val redPointNumber = MutableLiveData<Int>()
    val notifyForbidChat = MutableLiveData<Boolean>()
    val sendPictureMessage = MutableLiveData<String>()
    val showSavePicDialog = MutableLiveData<String>()
    val action2Report = MutableLiveData<IMessageModel>()

    // classroom tools
    val quizStatus = MutableLiveData<Pair<QuizStatus, LPJsonModel>>()
    val showTimer = MutableLiveData<Pair<Boolean, LPBJTimerModel>>()
    val responderStart = MutableLiveData<LPAnswerRacerStartModel>()
    val responderEnd = MutableLiveData<LPAnswerRacerEndModel>()
    /**
     * RedPacketObserver posts true together with the model when a red packet arrives.
     */
    val action2RedPacketUI = MutableLiveData<Pair<Boolean, LPRedPacketModel>>()
    val showRollCall = MutableLiveData<Pair<Int, OnPhoneRollCallListener.RollCall>>()
    val dismissRollCall = MutableLiveData<Boolean>()
    val actionShowAnnouncementFragment = MutableLiveData<Boolean>()
    /**
     * CustomWebpageObserver posts the url to actionShowWebpage and an empty string to
     * actionCloseWebpage.
     */
    val actionShowWebpage = MutableLiveData<String>()
    val actionCloseWebpage = MutableLiveData<String>()
    val notifyAward = MutableLiveData<LPInteractionAwardModel>()
    val action2Award = MutableLiveData<Pair<String, LPInteractionAwardModel>>()
    /**
     * These three are fed from the toolbox lottery streams in LiveRoomViewModel.subscribe;
     * notifyLotteryEnd carries only Unit.
     */
    val actionCommandLotteryStart = MutableLiveData<LPCommandLotteryModel>()
    val action2Lottery = MutableLiveData<LPLotteryResultModel>()
    val notifyLotteryEnd = MutableLiveData<Unit>()
    val actionDismissLottery = MutableLiveData<Unit>()

    // live selling
    val action2ProductList = MutableLiveData<LPResSellProductModel>()
    val action2CouponList = MutableLiveData<Boolean>()
    val actionCloseShopFragment = MutableLiveData<Boolean>()
    val showRewardDialog = MutableLiveData<Unit>()

    /**
     * Computed by the imported utility from this model on each read, not cached.
     */
    val isInDiscussMode: Boolean
        get() = inDiscussMode(this)

    // Callers use both the property and the call form of these.
    fun getLiveRoom(): LiveRoom = liveRoom

    fun isLiveEE(): Boolean = isLiveEE

    fun isClassStarted(): MutableLiveData<Boolean> = isClassStarted

    fun enableVideoPreviewBeforeClass(): Boolean = videoPreviewBeforeClass(this)

    /**
     * 0 when speakApplyStatus has never been set or holds null.
     */
    val speakApplyStatusValue: Int
        get() = speakApplyStatus.value ?: 0

    /**
     * false when shouldAttachVideo has never been set or holds null.
     */
    val shouldAttachVideoValue: Boolean
        get() = shouldAttachVideo.value ?: false

    /**
     * Tells the room whether the video (true) or the PPT takes the main area; the local swap is
     * the caller's.
     */
    fun requestPPTVideoSwitch(isVideoInMain: Boolean) {
        liveRoom.requestPPTVideoSwitch(isVideoInMain)
    }

    fun setLotterying(lotterying: Boolean) {
        isLotterying = lotterying
    }

    fun setChoosePrivateChatUser(choose: Boolean) {
        isChoosePrivateChatUser = choose
    }
}
