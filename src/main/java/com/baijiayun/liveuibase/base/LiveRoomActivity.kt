/*
 * On a fresh router view model it enters the room through LiveSDK. On success it puts the PPT in
 * the max-screen area and adds the main video and speak list fragments, and observeRoom then wires
 * the router's LiveData actions and the room's Rx streams to fragments, windows, timers and
 * toasts. Both view models are scoped to the activity, so after a configuration change a room that
 * is already entered is only observed again. The timers and subscriptions it keeps are disposed in
 * onDestroy, which also quits the room when the activity is finishing.
 */
package com.baijiayun.liveuibase.base

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.kt.isAppForeground as appForeground
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.announcement.AnnouncementPresenter
import com.baijiayun.liveuibase.announcement.AnnouncementWindow
import com.baijiayun.liveuibase.chat.DiscussionFragment
import com.baijiayun.liveuibase.error.ErrorFragmentModel
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.panel.MainVideoFragment
import com.baijiayun.liveuibase.ppt.SwitchablePPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.listeners.CallbackManager
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.liveuibase.liveshow.coupon.CouponListFragment
import com.baijiayun.liveuibase.liveshow.shop.ShopContainerFragment
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.toolbox.lottery.LotteryFragment
import com.baijiayun.liveuibase.toolbox.pip.PiPHelper
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareFragment
import com.baijiayun.liveuibase.widgets.setting.SettingWindow
import com.baijiayun.liveuibase.toolbox.questionanswer.QAInteractiveFragment
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.utils.ToastUtil
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.LiveCountdownView
import com.baijiayun.liveuibase.widgets.dialog.ReportDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * The live room: enters the room of the "url" extra, then joins the room's events to the router
 * view model and shows what the router asks for.
 */
class LiveRoomActivity : LiveRoomBaseActivity() {

    companion object {
        const val EXTRA_URL = "url"
        /**
         * A caller that starts the screen-capture request with this code gets the screenshot
         * service started with its result.
         */
        const val REQUEST_CODE_CAPTURE_SCREEN = 1001
        /**
         * Thirty seconds after a speak invite, SpeakInviteTimeoutAction gets the invite's entry.
         */
        private const val SPEAK_INVITE_TIMEOUT_SECONDS = 30L
        /**
         * A message-wall text is hidden 5 seconds after the latest message.
         */
        private const val MSG_WALL_SHOW_SECONDS = 5L
    }

    /**
     * This is scoped to the activity through ViewModelProvider, so it and the room it holds
     * survive a configuration change.
     */
    val routerViewModel: RouterViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory(RouterViewModelFactory)).get(RouterViewModel::class.java)
    }
    val liveRoomViewModel: LiveRoomViewModel by lazy {
        // The factory hands in routerViewModel, so the first access of this also creates the
        // router view model.
        ViewModelProvider(this, BaseViewModelFactory { LiveRoomViewModel(routerViewModel) }).get(LiveRoomViewModel::class.java)
    }
    val customWebPageDialogFragment by lazy { CustomWebPageDialogFactory() }
    val screenRecordDetector by lazy { ScreenRecordDetector(this) }

    var responderButtonContainer: ViewGroup? = null
    /**
     * It is inflated with the container for its layout params but is not attached. Because it is
     * lazy, responderButtonContainer has to be set, as onCreate does, before its first use.
     */
    val responderPrepareView: View by lazy {
        layoutInflater.inflate(R.layout.uibase_layout_responder_student_prepare_tip, responderButtonContainer, false)
    }
    val responderRobButton: View by lazy {
        ImageView(this).apply {
            setImageResource(R.drawable.base_ic_responder)
            // A click asks the room's toolbox to take part in the answer race.
            setOnClickListener { routerViewModel.liveRoom.toolBoxVM.requestAnswerRacerParticipate() }
        }
    }
    /**
     * Created by the first [startScreenShare].
     */
    var screenShareHelper: ScreenShareHelper? = null
        private set
    var msgWallTextView: TextView? = null
    private var countdownView: LiveCountdownView? = null
    /**
     * This is the item now in the max-screen container; showInMaxScreen moves it out when another
     * one arrives.
     */
    private var maxScreenItem: Switchable? = null
    private var announcementWindow: AnnouncementWindow? = null
    private var pipHelper: PiPHelper? = null
    /** Observes for ever: the video floats while the room is in the background. */
    private val pipObserver = Observer<Pair<Boolean, View>> {
        // A true first value shows the given view in picture-in-picture, creating the helper once,
        // and false dismisses it. Since the observer is not tied to the lifecycle, onDestroy
        // removes it; otherwise the LiveData would keep this activity referenced.
        if (it.first) (pipHelper ?: PiPHelper(this, routerViewModel).also { helper -> pipHelper = helper }).show(it.second)
        else pipHelper?.dismiss()
    }
    /** Where the full-screen item came from: its parent, index and layout params. */
    private var fullScreenPlace: Triple<ViewGroup, Int, ViewGroup.LayoutParams>? = null
    /**
     * A new report submit disposes the request before it.
     */
    var disposableOfReport: Disposable? = null
    /**
     * startScreenShare records here whether the camera video was attached.
     */
    var isVideoOnBeforeScreenShare = false
    val isAppForeground: Boolean
        get() = appForeground()

    /**
     * Holds the permission requests, the login-conflict subscription and the message-wall
     * subscription.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Keyed by user id, with at most one timer per user; a new entry for the same user disposes
     * the old timer first.
     */
    private val speakInviteTimers = HashMap<String, Disposable>()
    private var disposableOfMsgWall: Disposable? = null
    private var disposableOfResponder: Disposable? = null

    private val roomStatusListener = object : LPRoomStatusListener {
        override fun onLaunchSteps(step: Int, totalStep: Int) {}

        override fun onLaunchError(error: LPError?) {
            // The room state listener is told only when the error is not null.
            error?.let { CallbackManager.getInstance().roomStateListener?.onEnterRoomError(this@LiveRoomActivity, it) }
            // The reason is set on the activity-scoped ErrorFragmentModel before ErrorPadFragment
            // is added; a null error or message leaves it "".
            ViewModelProvider(this@LiveRoomActivity, BaseViewModelFactory(ErrorFragmentModelFactory))
                    .get(ErrorFragmentModel::class.java).content = error?.message ?: ""
            addFragment(ErrorPadFragment())
        }

        override fun onLaunchSuccess(room: LiveRoom?) {
            // A null room returns here, and nothing else happens. The room is stored first because
            // observeRoom and the views below read it from the router view model.
            routerViewModel.liveRoom = room ?: return
            routerViewModel.ppt = SwitchablePPTView(this@LiveRoomActivity, routerViewModel)
            routerViewModel.ppt.switch2MaxScreenLocal()
            // commitNow adds both fragments synchronously, before the room view model subscribes
            // and the navigate-to-main flag is posted.
            supportFragmentManager.beginTransaction().add(R.id.live_room_main_video_container, MainVideoFragment.newInstance())
                    .add(R.id.live_room_speak_list_container, LiveRoomSpeakFragment()).commitNow()
            liveRoomViewModel.subscribe()
            observeRoom()
            routerViewModel.actionNavigateToMain.value = true
            CallbackManager.getInstance().roomStateListener?.onEnterRoomSuccess(this@LiveRoomActivity)
        }

        override fun onLivingError(error: LPError) {
            // A null or empty message shows no toast, because showToastMessage skips empty text.
            showToastMessage(error.message ?: "")
        }

        override fun onQuitRoom() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bjy_base_activity_live_room)
        msgWallTextView = findViewById(R.id.live_room_msg_wall_tv)
        countdownView = findViewById(R.id.live_room_countdown)
        responderButtonContainer = findViewById(R.id.live_room_responder_container)
        // On recreation with a room already entered, only the observers are attached again, so the
        // room is not entered twice.
        if (routerViewModel.isLiveRoomInitialized) {
            observeRoom()
        } else {
            // The URL extra is passed as is, even when it is missing.
            LiveSDK.enterRoom(this, intent.getStringExtra(EXTRA_URL), roomStatusListener)
        }
    }

    /**
     * LiveData observers here stop with this activity's lifecycle, and Rx subscriptions go into
     * compositeDisposable. Everything is attached again on each recreation.
     */
    private fun observeRoom() {
        val liveRoom = routerViewModel.liveRoom
        liveRoomViewModel.showToast.observe(this, Observer { it?.let { showToastMessage(it) } })
        routerViewModel.actionKickOut.observe(this, Observer {
            it?.let {
                // The router's kickOut is posted before the toast and the finish.
                routerViewModel.kickOut.value = Unit
                showToastMessage(it.message ?: "")
                accessFinish()
            }
        })
        // A non-null value is passed to CustomWebPageOpener as a function.
        routerViewModel.actionShowWebpage.observe(this, Observer { it?.let(CustomWebPageOpener(routerViewModel, this)) })
        routerViewModel.actionCloseWebpage.observe(this, Observer {
            // Dismissing only when the dialog is added avoids acting on a dialog that is not
            // showing.
            if (customWebPageDialogFragment.isAdded) customWebPageDialogFragment.dismissAllowingStateLoss()
        })
        // The entry is (user id, start). Any running timer for that user is disposed first. For
        // example, ("u1", true) starts a 30 s timer, and a later ("u1", false) cancels it without
        // starting another.
        routerViewModel.timeOutStart.observe(this, Observer { entry ->
            speakInviteTimers.remove(entry.first)?.dispose()
            if (entry.second) {
                speakInviteTimers[entry.first] = Observable.timer(SPEAK_INVITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FunctionConsumer(SpeakInviteTimeoutAction(this, entry)))
            }
        })
        routerViewModel.responderStart.observe(this, Observer {
            it ?: return@Observer
            // Students get the prepare countdown, while teachers and assistants see their
            // responder window switch to publishing.
            if (!liveRoom.isTeacherOrAssistant && !liveRoom.isGroupTeacherOrAssistant) startResponderCountdown(it.prepareTime)
            else findWindow<ResponderWindow>()?.changeStatus(ResponderWindow.ResponderStatus.PUBLISHING, "")
        })
        routerViewModel.responderEnd.observe(this, Observer {
            it ?: return@Observer
            disposableOfResponder?.dispose()
            responderButtonContainer?.removeView(responderPrepareView)
            // The winner's name, or "" when there is no winner, goes to ResponderRobButtonRemover
            // after the countdown and the prepare tip are gone.
            ResponderRobButtonRemover(this).invoke(it.winner?.name ?: "")
        })
        countdownView?.let { view ->
            val hideCountdown = HideLiveCountdownAction(view)
            // startTime is in seconds and is compared with the current time in seconds. For
            // example, a start 600 s ahead with class not started shows the countdown; a start
            // already past leaves the view as it is.
            if (!liveRoom.isClassStarted && liveRoom.roomInfo.startTime > System.currentTimeMillis() / 1000) {
                view.visibility = View.VISIBLE
                view.setStartTime(liveRoom.roomInfo.startTime)
                view.setCountdownOverListener(hideCountdown)
                view.startCountDown()
            }
            // The same action hides the view when the countdown ends and when the class starts.
            routerViewModel.isClassStarted.observe(this, Observer { if (it == true) hideCountdown() })
        }
        // From API 33 on it asks for READ_MEDIA_VIDEO, and before that for READ_EXTERNAL_STORAGE.
        // The result goes to ScreenRecordPermissionHandler and errors go to
        // AfterNavigateToMainErrorHandler.
        compositeDisposable.add(AppPermissions.newPermissions(this)
                .request(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(FunctionConsumer(ScreenRecordPermissionHandler(this)), FunctionConsumer(AfterNavigateToMainErrorHandler)))
        routerViewModel.actionShowAnnouncementFragment.observe(this, Observer { if (it == true) showAnnouncement() })
        routerViewModel.switch2MaxScreen.observe(this, Observer { it?.let { showInMaxScreen(it) } })
        // The pair is (is full screen, switchable), and only the switchable's view is moved.
        routerViewModel.switch2FullScreen.observe(this, Observer { it?.let { switchFullScreen(it.first, it.second.view) } })
        // Tied to no lifecycle; see pipObserver.
        routerViewModel.actionShowPiP.observeForever(pipObserver)
        routerViewModel.action2Report.observe(this, Observer { it?.let { showReportDialog(it) } })
        routerViewModel.actionShowSendMessageFragment.observe(this, Observer { it?.let { showDialogFragment(MessageSendFragmentFactory()) } })
        routerViewModel.action2Lottery.observe(this, Observer {
            it ?: return@Observer
            val fragment = LotteryAnimFragment()
            // The listener is given the result and the animation fragment itself.
            fragment.setAnimListener(LotteryAnimDismissListener(this, it, fragment))
            addFragment(fragment)
        })
        routerViewModel.action2CouponList.observe(this, Observer { if (it == true) showDialogFragment(CouponListFragment.newInstance()) })
        routerViewModel.action2ProductList.observe(this, Observer {
            it ?: return@Observer
            // The product list reaches the shop fragment as a serializable argument.
            addFragment(ShopContainerFragment().apply { arguments = Bundle().apply { putSerializable(ShopContainerFragment.PRODUCT_LIST, it) } })
        })
        routerViewModel.actionCloseShopFragment.observe(this, Observer {
            // Every shop fragment is removed, not only the newest one.
            supportFragmentManager.fragments.filterIsInstance<ShopContainerFragment>().forEach { removeFragment(it) }
        })
        routerViewModel.action2Discussion.observe(this, Observer {
            val discussion = supportFragmentManager.findFragmentByTag(DiscussionFragment::class.java.simpleName)
            // True adds a discussion only when none is tagged yet, and its close callback posts
            // false, which removes it again. The lookup works because addFragment tags fragments
            // with their simple class name.
            if (it == true && discussion == null) addFragment(DiscussionFragment { routerViewModel.action2Discussion.value = false })
            else if (it != true && discussion != null) removeFragment(discussion)
        })
        routerViewModel.actionDismissLottery.observe(this, Observer {
            // This works by tag because addFragment tags the lottery fragment with its simple
            // class name.
            supportFragmentManager.findFragmentByTag(LotteryFragment::class.java.simpleName)?.let { removeFragment(it) }
        })
        compositeDisposable.add(liveRoom.observableOfLoginConflict.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // When a conflict listener is registered, it decides what happens and gets
            // LoginConflictExitCallback. Without one, the call chain is null and the activity
            // finishes.
            CallbackManager.getInstance().enterRoomConflictListener?.onConflict(this, it.conflictEndType, LoginConflictExitCallback(this))
                    ?: accessFinish()
        })
        // The wall is wired only in live-wall mode.
        if (routerViewModel.isLiveWall) {
            compositeDisposable.add(liveRoom.chatVM.observableOfReceiveMessage.observeOn(AndroidSchedulers.mainThread()).subscribe {
                msgWallTextView?.text = it.content
                msgWallTextView?.visibility = View.VISIBLE
                // Each message restarts the 5 s timer, so the text stays until 5 s after the
                // latest message.
                disposableOfMsgWall?.dispose()
                disposableOfMsgWall = Observable.timer(MSG_WALL_SHOW_SECONDS, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FunctionConsumer(MsgWallTextViewHider(this)))
            })
        }
    }

    /**
     * Shares the screen, after the permissions it needs; what it does to the room follows
     * [ScreenShareStateListener].
     */
    fun startScreenShare() {
        // The helper and its listener are created once and reused by later shares.
        val helper = screenShareHelper ?: ScreenShareHelper(this, routerViewModel.liveRoom).also {
            it.screenShareListener = ScreenShareStateListener(routerViewModel, this)
            screenShareHelper = it
        }
        // This is recorded before the capture starts, while the camera state is still the one from
        // before sharing.
        isVideoOnBeforeScreenShare = routerViewModel.liveRoom.recorder.isVideoAttached
        helper.startScreenCapture()
    }

    fun closeScreenShareDialog() {
        screenShareHelper?.stopScreenCapture()
    }

    /**
     * The item takes the max-screen area; what was there goes to the main video area when that
     * area holds no video, else to the speak list.
     */
    private fun showInMaxScreen(item: Switchable) {
        val container = findViewById<ViewGroup>(R.id.live_room_max_screen_container)
        val old = maxScreenItem
        maxScreenItem = item
        // A view can have only one parent, so the item leaves its old one before addView.
        item.removeSwitchableFromParent()
        container.addView(item.view)
        // With no previous item, or the same item again, nothing else moves.
        if (old == null || old === item) return
        val mainVideo = supportFragmentManager.findFragmentById(R.id.live_room_main_video_container) as? MainVideoFragment
        // If the main video fragment is missing, the comparison is false and the old item goes to
        // the speak list. For example, with an empty video container, A gives way to B and A
        // becomes the main video.
        if (mainVideo?.videoContainer?.childCount == 0) {
            old.switchableStatus = SwitchableStatus.MainVideo
            routerViewModel.switch2MainVideo.value = old
        } else {
            old.switchableStatus = SwitchableStatus.SpeakList
            routerViewModel.switch2SpeakList.value = old
        }
    }

    /**
     * Full screen puts the view in the room's full-screen area; its exit puts it back where it was.
     */
    private fun switchFullScreen(isFullScreen: Boolean, view: View) {
        val area = findViewById<ViewGroup>(R.id.live_room_full_screen_container)
        if (isFullScreen) {
            (view.parent as? ViewGroup)?.let {
                // The original parent, index and params are kept so the exit can restore them. A
                // view with no parent leaves nothing to restore.
                fullScreenPlace = Triple(it, it.indexOfChild(view), view.layoutParams)
                it.removeView(view)
            }
            area.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            area.visibility = View.VISIBLE
        } else if (view.parent === area) {
            area.removeView(view)
            area.visibility = View.GONE
            // The index is clamped to the parent's current child count. For example, index 3 in a
            // parent that now has 2 children becomes 2.
            fullScreenPlace?.let { (parent, index, params) -> parent.addView(view, minOf(index, parent.childCount), params) }
            fullScreenPlace = null
        }
    }

    /**
     * The open window of this type: a window's view carries the window as its tag.
     */
    private inline fun <reified T : BaseWindow> findWindow(): T? =
            findViewById<ViewGroup>(android.R.id.content).children.firstNotNullOfOrNull { it.tag as? T }

    private inline fun <reified T : BaseWindow> closeWindow() {
        findWindow<T>()?.let {
            (it.view.parent as ViewGroup).removeView(it.view)
            // The view leaves its parent before the window's onDestroy runs.
            it.onDestroy()
        }
    }

    private fun showAnnouncement() {
        // One announcement window at a time; onDismissAnnouncement clears this so a new one can
        // open.
        if (announcementWindow != null) return
        announcementWindow = AnnouncementWindow(this, supportFragmentManager).also {
            it.setPresenter(AnnouncementPresenter(it, this))
            findViewById<ViewGroup>(android.R.id.content).addView(it.view)
        }
    }

    private fun startResponderCountdown(prepareTime: Int) {
        // A new round disposes the old countdown and removes both views before adding the tip, so
        // the tip is never added twice.
        disposableOfResponder?.dispose()
        responderButtonContainer?.removeView(responderRobButton)
        responderButtonContainer?.removeView(responderPrepareView)
        responderButtonContainer?.addView(responderPrepareView)
        // take(prepareTime + 1) emits ticks 0 to prepareTime, one per second from now; for
        // example, prepareTime 3 gives ticks 0, 1, 2 and 3 over 3 s.
        disposableOfResponder = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(prepareTime + 1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer(ResponderPrepareCountdownListener(prepareTime, this)))
    }

    /**
     * Puts the rob button at a random place inside the container, once the container is laid out.
     */
    fun showResponderButton() {
        val container = responderButtonContainer ?: return
        // The button is measured unconstrained to learn its own size before it is placed.
        responderRobButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Posting waits for the container's layout so its width and height are known. The free
        // ranges are the container size minus the button size; for example, 800 − 100 leaves x up
        // to 700.
        container.post(ShowResponderButtonRunnable(
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT),
                container.width - responderRobButton.measuredWidth, Random(),
                container.height - responderRobButton.measuredHeight, this))
    }

    private fun showReportDialog(message: IMessageModel) {
        val dialog = ReportDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.submitListener = object : ReportDialog.IReportSubmitListener {
            override fun onSubmit(reasonList: List<String>) {
                // Each submit disposes the report request before it, copies the reasons into an
                // ArrayList and closes the dialog without waiting for the answer.
                disposableOfReport?.dispose()
                disposableOfReport = routerViewModel.liveRoom.chatVM.requestReport(message, ArrayList(reasonList))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FunctionConsumer(SubmitReportSuccessHandler(this@LiveRoomActivity)),
                                FunctionConsumer(SubmitReportFailureHandler(this@LiveRoomActivity)))
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showToastMessage(message: String) {
        // An empty message shows no toast.
        if (message.isNotEmpty()) ToastUtil(this).setText(message).show()
    }

    fun showDialogFragment(dialogFragment: DialogFragment) {
        supportFragmentManager.beginTransaction().add(dialogFragment, dialogFragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    fun showLotteryInfo(result: LPLotteryResultModel) {
        addFragment(LotteryFragment().apply { setResultModel(result) })
    }

    private fun addFragment(fragment: Fragment) {
        // Fragments are tagged with their simple class name, and the discussion and lottery
        // lookups depend on that tag.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Closes the activity; the room is quit in onDestroy.
     */
    fun accessFinish() {
        CallbackManager.getInstance().roomStateListener?.onExitRoomSuccess(this)
        // Because the activity is finishing, onDestroy quits the room.
        finish()
    }

    override fun onBackPressed() {
        val exitListener = CallbackManager.getInstance().exitListener
        // Without an exit listener the room is left at once. With one, exit leaves and cancel
        // keeps the room open.
        if (exitListener == null) {
            accessFinish()
            return
        }
        exitListener.onRoomExit(this, object : LPRoomListener.LPRoomExitCallback {
            override fun exit() {
                accessFinish()
            }

            override fun cancel() {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the screen-share and picture-in-picture helpers whatever its
        // request code.
        screenShareHelper?.onActivityResult(requestCode, resultCode, data)
        pipHelper?.onActivityResult(requestCode, resultCode, data)
        val uploadType = BaseUIConstant.UploadType.valueOf(requestCode)
        val path = data?.data?.path
        // An upload request code that succeeds with a data path sends a map of upload type to path
        // to every course-ware fragment.
        if (uploadType != null && resultCode == RESULT_OK && path != null) {
            supportFragmentManager.fragments.filterIsInstance<BaseCourseWareFragment>().forEach { it.onUpload(mapOf(uploadType to path)) }
        }
        if (requestCode == REQUEST_CODE_CAPTURE_SCREEN && resultCode == RESULT_OK) {
            // Write-storage permission is asked first, then CaptureScreenResultHandler gets the
            // result code and data.
            compositeDisposable.add(AppPermissions.newPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(FunctionConsumer(CaptureScreenResultHandler(resultCode, data, this))))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        speakInviteTimers.values.forEach { it.dispose() }
        disposableOfMsgWall?.dispose()
        disposableOfResponder?.dispose()
        disposableOfReport?.dispose()
        screenShareHelper?.destroy()
        pipHelper?.destroy()
        routerViewModel.actionShowPiP.removeObserver(pipObserver)
        screenRecordDetector.stopDetection()
        // The room is quit only when the activity is finishing and a room was entered, so a
        // configuration change keeps the room in the retained view model.
        if (isFinishing && routerViewModel.isLiveRoomInitialized) routerViewModel.liveRoom.quitRoom()
    }

    override fun getRouterListener(): RouterViewModel = routerViewModel

    override val liveRoom: LiveRoom?
        get() = if (routerViewModel.isLiveRoomInitialized) routerViewModel.liveRoom else null

    override fun isTvModel(): Boolean = routerViewModel.isTvMode

    /**
     * Invites the user to speak; the invitation is withdrawn if it is still open after the timeout.
     */
    override fun inviteToSpeak(user: LPUserModel) {
        routerViewModel.liveRoom.speakQueueVM.sendSpeakInviteReq(user.userId, true)
        // Posting (user id, true) starts the 30 s timer in the timeOutStart observer, replacing
        // any timer for that user.
        routerViewModel.timeOutStart.value = user.userId to true
    }

    override fun onDismissAnnouncement() {
        announcementWindow?.onDestroy()
        // Clearing the field lets showAnnouncement open a new window.
        announcementWindow = null
    }

    override fun onDismissQAInteractive() {
        // Every question-and-answer fragment is removed.
        supportFragmentManager.fragments.filterIsInstance<QAInteractiveFragment>().forEach { removeFragment(it) }
    }

    // The windows these close are not opened by this activity.
    override fun onDismissAnswerer() {}

    override fun onDismissRedPacketPublish() {}


    override fun onDismissSetting() = closeWindow<SettingWindow>()

    override fun onDismissAdminTimer() {}

    /**
     * isAdmin is not read; the admin roll-call window is closed in either case.
     */
    override fun onDismissRollCall(isAdmin: Boolean) = closeWindow<AdminRollCallWindow>()

    override fun switchRedPacketUI(isShow: Boolean, lpRedPacketModel: LPRedPacketModel?) {}

    override fun onRepublishRedPacket() {}
}
