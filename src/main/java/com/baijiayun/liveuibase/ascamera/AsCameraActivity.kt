/*
 * Joins a live room from a URL passed in the intent and publishes this device's camera into it as
 * an extra camera feed, in landscape. onCreate reads the URL, builds the menu and calls enterRoom,
 * which shows the loading window and then either enters the room anew or reconnects an existing
 * LiveRoom, always through roomStatusListener. On launch success the camera and microphone
 * permissions are requested, and enterRoomSuccess then takes the room's recorder and lets
 * subscribe wire room events into the shared CompositeDisposable. Those events attach or detach
 * local video, update the definition label, or finish the activity. release disposes all of them,
 * showError routes failures to ErrorFragment or a kick-out dialog, and reEnterRoom either
 * reconnects the same room or quits and enters again.
 */
package com.baijiayun.liveuibase.ascamera

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.baijia.bjydialog.DialogAction
import com.baijia.bjydialog.MaterialDialog
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.kt.isAppForeground
import com.baijiayun.bjyutils.kt.removeViewFromParent
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.ascamera.error.ErrorFragment
import com.baijiayun.liveuibase.ascamera.error.ErrorViewModel
import com.baijiayun.liveuibase.base.BaseScreenActivity
import com.baijiayun.liveuibase.listeners.CallbackManager
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.utils.getDefinitionString
import com.baijiayun.liveuibase.utils.getResolutionList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class AsCameraActivity : BaseScreenActivity(), AsCameraListener {
    /**
     * Request code used by checkCameraPermission and matched in onRequestPermissionsResult.
     */
    private val REQUEST_CODE_PERMISSION_CAMERA = 1
    /**
     * Seconds of no touch before the menu hides, compared against noTouchTime, which grows by one
     * on each tick of the one-second interval.
     */
    private val AUTO_HIDE_TIME = 30L
    /**
     * Incremented by the auto-hide timer and reset to 0 by the touch listener on the video
     * container.
     */
    private var noTouchTime = 0
    private var showMenu = true
    private var showTechSupport = false
    /**
     * Set by doReEnterRoom: true when the same room is reconnected, false after a full re-entry.
     * Reported through isReconnect().
     */
    private var isReconnect = false
    var liveRoom: LiveRoom? = null
    /**
     * Replaced with a new instance on every enterRoom call and disposed by release, so each entry
     * attempt owns its own subscriptions.
     */
    var disposes: CompositeDisposable? = null
    private var disposeOfAutoHide: Disposable? = null
    /**
     * Ensures the mobile-network dialog appears at most once per activity instance. Later -1002
     * errors fall back to a short toast.
     */
    var mobileNetworkDialogShown = false
    var url: String? = null

    private var menuDialog: Dialog? = null

    /**
     * True only after enterRoomSuccess has completed and cleared again by release. It gates the
     * updateMediaState calls in onResume and onStop.
     */
    private var enterRoomSuccess = false

    /**
     * A single loading window reused across entries. showLoading re-adds its view, and launch
     * success or error removes it.
     */
    private val loadingWindow by lazy {
        LoadingWindow(this)
    }

    /**
     * Passed both to LiveSDK.enterRoom and to LiveRoom.reconnect, so first entry and reconnects
     * report through the same callbacks.
     */
    val roomStatusListener = object : LPRoomStatusListener {
        override fun onLaunchSteps(step: Int, totalStep: Int) {
            loadingWindow.onLaunchSteps(step, totalStep)
        }

        override fun onLaunchError(error: LPError?) {
            loadingWindow.view.removeViewFromParent()
            showError(error)
        }

        // The permission result subscription is kept in disposes so release cancels it. Only a
        // grant of both permissions continues into the room; otherwise the activity finishes.
        override fun onLaunchSuccess(room: LiveRoom?) {
            loadingWindow.onLaunchSuccess(room)
            loadingWindow.view.removeViewFromParent()
            disposes?.apply {
                add(AppPermissions.newPermissions(this@AsCameraActivity).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ).subscribe {
                    if (it)
                        enterRoomSuccess()
                    else
                        finish()
                })
            }
        }

        // Errors raised while already in the room: most are shown as a toast, one code reconnects,
        // and a few are ignored.
        override fun onLivingError(error: LPError) {
            when (error.code) {
                -1001 -> {
                    showMessage("code:${error.code}, message:${error.message}")
                }
                -1002 -> {
                    val isForeground = isAppForeground()
                    // The full dialog needs the app in the foreground and the dialog not yet
                    // shown. Otherwise only the shorter hint is toasted.
                    if (!mobileNetworkDialogShown && isForeground) {
                        mobileNetworkDialogShown = true
                        // Showing a dialog with a window token that is no longer valid throws
                        // BadTokenException, which is caught here so the error path cannot crash
                        // the activity.
                        try {
                            if (!isFinishing) {
                                MaterialDialog.Builder(this@AsCameraActivity)
                                    .content(getString(R.string.base_live_mobile_network_hint))
                                    .positiveText(getString(R.string.base_live_mobile_network_confirm))
                                    .positiveColor(ContextCompat.getColor(this@AsCameraActivity,R.color.base_theme_live_product))
                                    .onPositive { materialDialog: MaterialDialog, _: DialogAction ->
                                        materialDialog.dismiss()
                                    }
                                    .canceledOnTouchOutside(true)
                                    .build()
                                    .show()
                            }
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        }
                    } else {
                        showMessage(getString(R.string.base_live_mobile_network_hint_less))
                    }
                }
                -1008, -1009 -> {
                    showMessage("code:${error.code}, message:${error.message}")
                }
                -1011 -> {
                    showMessage("code:${error.code}, message:${error.message}")
                    // Reconnects the same LiveRoom (isReEnter false) and keeps the current global
                    // checkTeacherUnique value.
                    reEnterRoom(LiveSDK.checkTeacherUnique, false)
                }
                -1013, -1016, -1025, -1026 -> {
                }
                else -> {
                    showMessage("code:${error.code}, message:${error.message}")
                }
            }
        }

        override fun onQuitRoom() {

        }
    }

    /**
     * One fragment instance is reused for every error. showError checks isAdded so a second error
     * does not replace a visible one.
     */
    private val errorFragment by lazy {
        ErrorFragment()
    }

    private var recorder: LPRecorder? = null
    /**
     * True between onStop and onResume. Media-control events arriving then only record the wanted
     * video state instead of touching the camera.
     */
    private var isBackstage = false
    /**
     * Captured in onStop, or set by a media-control event while in the background. onResume
     * re-attaches the camera when it is true.
     */
    private var attachVideoOnResume = false


    override fun isDefaultOrientation(): Boolean = false

    /**
     * Order matters here: requestWindowFeature must run before any content view exists, and the
     * theme must be set before views are inflated, so both come ahead of super.onCreate. Lookups
     * such as changeLayoutParams rely on the layout already being in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initFullScreen()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        savedInstanceState?.apply {
            // Drops saved support-fragment state so that an ErrorFragment is not restored
            // automatically after the activity is recreated.
            remove("android:support:fragments")
        }
        setTheme(R.style.BJYBaseLiveTheme)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        initRoomData(savedInstanceState, intent)
        changeLayoutParams()
        hideSysUIComponent()
        initEvent()
        CallbackManager.getInstance().addDefaultLoginConflictCallback(applicationContext)
        enterRoom()
    }


    private fun initFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun hideSysUIComponent() {
        supportActionBar?.hide()
    }

    /**
     * In ConstraintLayout, "W,16:9" derives the width from the height and "H,16:9" derives the
     * height from the width. On wide screens the height is fixed and the width follows, for
     * example 1080 px high gives 1920 px wide. Tablets get a full-width horizontal menu bar;
     * phones get a full-height vertical strip.
     */
    private fun changeLayoutParams() {
        val videoParams = findViewById<ConstraintLayout>(R.id.videoContainer).layoutParams as ConstraintLayout.LayoutParams
        val menuParams = findViewById<FrameLayout>(R.id.menuContainer).layoutParams
        if (DisplayUtils.isAspectRatioLarge(this)) {
            videoParams.dimensionRatio = "W,16:9"
        } else {
            videoParams.dimensionRatio = "H,16:9"
        }

        val view =
                if (DisplayUtils.isPad(this)) {
                    menuParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    menuParams.height = resources.getDimensionPixelSize(R.dimen.bjy_base_ascamera_icon_container_size)
                    View.inflate(this, R.layout.uibase_layout_ascamera_menu_h, null)
                } else {
                    menuParams.width = resources.getDimensionPixelSize(R.dimen.bjy_base_ascamera_icon_container_size)
                    menuParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    View.inflate(this, R.layout.uibase_layout_ascamera_menu_v, null)
                }

        findViewById<FrameLayout>(R.id.menuContainer).addView(view, menuParams)

        view.findViewById<View>(R.id.ivSwitchCamera).setOnClickListener {
            recorder?.switchCamera()
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            finish()
        }
        view.findViewById<View>(R.id.tvMenu).setOnClickListener {
            showDefinitionMenu()
        }
    }

    /**
     * Does nothing without a room or when there are fewer than two resolutions to choose from.
     */
    private fun showDefinitionMenu() {
        liveRoom?.apply {
            val data = getResolutionList(this@AsCameraActivity, this)
            if (data.isEmpty() || data.size == 1) {
                return
            }
            menuDialog = MaterialDialog.Builder(this@AsCameraActivity)
                .itemsColorRes(R.color.base_theme_live_product)
                .items(data)
                .itemsCallback { dialog, _, position, _ ->
                    val error = recorder.setCaptureVideoDefinition(getResolutionList(this)[position])
                    // A null result means the definition was accepted, and only then is the label
                    // refreshed from the activity's recorder.
                    if (error == null) {
                        setDefinitionText(this@AsCameraActivity.recorder?.videoDefinition)
                    }
                    dialog.dismiss()
                }
                .build()
            menuDialog?.show()
        }
    }

    /**
     * On first creation the URL comes from the "url" intent extra. After recreation it comes from
     * the bundle written by onSaveInstanceState.
     */
    private fun initRoomData(savedInstanceState: Bundle?, intent: Intent) {
        url = if (savedInstanceState == null) {
            intent.getStringExtra("url")
        } else {
            savedInstanceState.getString("url")
        }
    }

    override fun onResume() {
        super.onResume()
        isBackstage = false
        // Restores the camera that onStop stopped, or that a media-control event asked for while
        // the activity was in the background.
        if (attachVideoOnResume) attachLocalVideo()
        if (enterRoomSuccess) {
            liveRoom?.onlineUserVM?.updateMediaState()
        }
    }

    override fun onStop() {
        super.onStop()
        isBackstage = true
        // When finishing, nothing is saved or stopped here; onDestroy's release handles teardown.
        if (isFinishing)
            return
        if (enterRoomSuccess) {
            liveRoom?.onlineUserVM?.updateMediaState()
        }
        // Remembers whether video was live before publishing stops, so onResume can bring it back.
        attachVideoOnResume = recorder?.isVideoAttached ?: false
        recorder?.stopPublishing()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun getLayoutId() = R.layout.uibase_activity_ascamera

    /**
     * With no room, a fresh entry is made from url. With a room, that same instance reconnects.
     * Both wait for the loading window's device check to complete first.
     */
    private fun enterRoom(room: LiveRoom? = null) {
        disposes = CompositeDisposable()
        showLoading()

        loadingWindow.checkDevice {
            if (room == null) {
                liveRoom = LiveSDK.enterRoom(this@AsCameraActivity, url, roomStatusListener)
            } else {
                liveRoom = room
                room.reconnect(roomStatusListener)
            }
        }
    }

    private fun showLoading() {
        // Clearing the container first keeps repeated entries from stacking the loading view.
        findViewById<FrameLayout>(R.id.loadingContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.loadingContainer).addView(loadingWindow.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    internal fun enterRoomSuccess() {
        liveRoom?.apply {
            // A room whose class has not started is not joined; the activity simply closes.
            if (!isClassStarted) {
                finish()
                return
            }
            // Copies the room's recorder into the activity field that the camera, menu and
            // lifecycle code use.
            this@AsCameraActivity.recorder = this.recorder
            setDefinitionText(recorder.videoDefinition)
            subscribe(this)
            enterRoomSuccess = true
        }
    }

    private fun setDefinitionText(definition: LPConstants.LPResolutionType?) {
        definition?.apply {
            findViewById<TextView>(R.id.tvMenu).text = getDefinitionString(this@AsCameraActivity, this)
        }
    }

    /**
     * The ErrorViewModel is activity-scoped, so later ViewModelProvider lookups on this activity
     * get the same instance. Each listed code picks a handling type and texts; any unlisted code
     * gets the same reconnect prompt as -1001.
     */
    private fun showErrorDlg(error: LPError) {
        val errorModel = ViewModelProvider(this, BaseViewModelFactory { ErrorViewModel() })
                .get(ErrorViewModel::class.java)
        when (error.code) {
            -1001 -> errorModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT, getString(R.string.base_live_reconnect_tip), getString(R.string.base_live_retry))
            -1031 -> errorModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_CONFILICT)
            -1033 -> errorModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT, getString(R.string.base_live_host_unknow), getString(R.string.base_live_enter_room))
            -1010, -2002, -2003 -> errorModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_REENTER, getString(R.string.base_live_override_error), getString(R.string.base_live_enter_room))
            -1049, -1037 -> errorModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_FINISH, error.message, getString(R.string.base_live_i_know))
            else -> errorModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT, getString(R.string.base_live_reconnect_tip), getString(R.string.base_live_retry))
        }
        replaceFragment(findViewById<FrameLayout>(R.id.errorContainer).id, errorFragment)
    }

    private fun showKickOutDlg(error: LPError) {
        // Subscriptions are disposed and fragments removed, but the room is not quit here.
        release()
        val dlg = AlertDialog.Builder(this)
            .setMessage(error.message)
            .setPositiveButton(R.string.base_live_confirm) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .create()
        // The dialog cannot be cancelled, so leaving it always goes through the button, which
        // finishes the activity.
        dlg.setCancelable(false)
        if (!isFinishing) {
            dlg.show()
            // AlertDialog buttons exist only after show, so the colour can only be applied at this
            // point.
            dlg.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.base_theme_live_product))
        }
    }

    /**
     * Routes every room event into disposes, and nearly all of them are observed on the main
     * thread because they touch views or finish the activity.
     */
    private fun subscribe(liveRoom: LiveRoom) {
        disposes?.addAll(
            liveRoom.onlineUserVM.observableOfKickOut.observeOn(AndroidSchedulers.mainThread()).subscribe {
                release()
                showError(it)
            },
            liveRoom.observableOfClassSwitch.delay(Random.nextInt(2) + 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                finish()
            },
            liveRoom.observableOfClassEnd.observeOn(AndroidSchedulers.mainThread()).subscribe {
                showToastMessage(R.string.base_live_class_end_le)
                finish()
            },
            liveRoom.observableOfLoginConflict.observeOn(AndroidSchedulers.mainThread()).subscribe { loginConflictModel ->
                release()
                CallbackManager.getInstance().enterRoomConflictListener?.onConflict(this, loginConflictModel.conflictEndType, object : LPRoomListener.LPRoomExitCallback {
                    override fun exit() {
                        finish()
                    }

                    override fun cancel() {
                        finish()
                    }
                })
            },
            liveRoom.speakQueueVM.observableOfStopAsCamera.observeOn(AndroidSchedulers.mainThread()).subscribe {
                finish()
            },
            liveRoom.speakQueueVM.observableOfMediaControl.observeOn(AndroidSchedulers.mainThread()).subscribe {

                // In the background, only the wanted state is stored for onResume. In the
                // foreground, video is attached or detached only when the current state differs.
                if (isBackstage) {
                    attachVideoOnResume = it.isVideoOn
                } else {
                    if (it.isVideoOn) {
                        if (!liveRoom.recorder.isVideoAttached) {
                            attachLocalVideo()
                        }
                    } else {
                        if (liveRoom.recorder.isVideoAttached) {
                            detechLocalVideo()
                        }
                    }
                }
            },
            liveRoom.speakQueueVM.observableOfActiveUsers.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // If the room no longer allows this camera, the activity closes through
                // showStopAsCamera.
                if (liveRoom.speakQueueVM.enableAsCamera())
                    attachLocalVideo()
                else {
                    showStopAsCamera()
                }
            },
            liveRoom.onlineUserVM.observableOfUserOut
                    .filter {
                        // Only the departure of the user this camera stands in for closes the
                        // activity.
                        TextUtils.equals(liveRoom.speakQueueVM.getReplacedUser()?.userId, it.userId)
                    }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        finish()
                    },
            liveRoom.speakQueueVM.observableOfPresenterChange.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // An empty presenter id closes the activity. Otherwise it closes when a replaced
                // user exists, is not the new presenter and is not treated as a presenter.
                if (TextUtils.isEmpty(it)) {
                    showStopAsCamera()
                } else if (liveRoom.speakQueueVM.getReplacedUser() != null
                    && liveRoom.speakQueueVM.getReplacedUser().userId != it
                    && !liveRoom.speakQueueVM.isPresenterUser(liveRoom.speakQueueVM.getReplacedUser())
                ) {
                    finish()
                }
            },
            liveRoom.speakQueueVM.observableOfMixModePresenterChange.observeOn(AndroidSchedulers.mainThread()).subscribe {
                finish()
            },
            liveRoom.speakQueueVM.observableOfWebrtcMode.filter { it }.delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                liveRoom.player.muteAllRemoteAudio(true)
            },
            liveRoom.recorder.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread()).subscribe {
                setDefinitionText(recorder?.videoDefinition)
            }
        )

        // Kept outside disposes but disposed in release as well. The counter keeps running while
        // the menu is hidden, and a touch resets it. For example, 30 untouched ticks hide the
        // menu.
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                ++noTouchTime
                if (showMenu) {
                    if (noTouchTime >= AUTO_HIDE_TIME) {
                        showMenu(false)
                    }
                }
            }
    }

    internal fun showStopAsCamera() {
        finish()
    }

    private fun showMenu(show: Boolean) {
        showMenu = show
        findViewById<FrameLayout>(R.id.menuContainer).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Any touch on the video shows the menu again and restarts the 30-second countdown. The result
     * of performClick is returned as the touch-handled flag.
     */
    private fun initEvent() {
        findViewById<ConstraintLayout>(R.id.videoContainer).setOnTouchListener { v, event ->
            showMenu(true)
            noTouchTime = 0
            v.performClick()
        }
    }

    internal fun showMessage(message: String) {
        showToastMessage(message)
    }

    /**
     * quitRoom is true only from onDestroy and from a full re-entry. Other callers keep the
     * LiveRoom alive for a reconnect or a dialog.
     */
    private fun release(quitRoom: Boolean = false) {
        enterRoomSuccess = false
        RxUtils.dispose(disposes)
        RxUtils.dispose(disposeOfAutoHide)
        removeAllFragment()
        if (quitRoom)
            liveRoom?.quitRoom()
    }

    /**
     * Returns false after asking for the permission. The grant arrives in
     * onRequestPermissionsResult, which calls attachLocalVideo again.
     */
    private fun checkCameraPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSION_CAMERA)
        return false
    }

    private fun showPlaceholder(showPlaceholder: Boolean) {
        findViewById<AppCompatImageView>(R.id.ivPlaceholder).visibility = if (showPlaceholder) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvPlaceholder).visibility = if (showPlaceholder) View.VISIBLE else View.GONE
        // The camera view and the placeholder are always shown in opposite states.
        findViewById<LPCameraView>(R.id.cameraView).visibility = if (showPlaceholder) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing until the camera permission is granted or there is no recorder. Otherwise it
     * binds the preview, publishes and attaches video, then hides the placeholder.
     */
    internal fun attachLocalVideo() {
        if (checkCameraPermission()) {
            recorder?.run {
                findViewById<LPCameraView>(R.id.cameraView).setAspectRatio(LPConstants.LPAspectRatio.Fill)
                setPreview(findViewById<LPCameraView>(R.id.cameraView))
                publish()
                attachVideo()
                showPlaceholder(false)
            }
        }
    }

    /**
     * Stops publishing and shows the placeholder. true and false pick a head icon with a message,
     * while null shows the mute icon and hides the text.
     */
    private fun detechLocalVideo(isScreenShare: Boolean? = null) {
        showPlaceholder(true)
        recorder?.apply {
            stopPublishing()
        }

        if (isScreenShare == true) { //SCREEN_SHARE
            findViewById<AppCompatImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.base_ic_video_default_head)
            findViewById<TextView>(R.id.tvPlaceholder).text = getString(R.string.base_live_ascamera_screen_share)
        } else if (isScreenShare == false) {
            findViewById<AppCompatImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.base_ic_video_default_head)
            findViewById<TextView>(R.id.tvPlaceholder).text = getString(R.string.base_live_ascamera_media)
        } else {
            findViewById<AppCompatImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.base_ic_video_camera_mute)
            findViewById<TextView>(R.id.tvPlaceholder).visibility = View.GONE
        }
    }

    /**
     * Sets the global LiveSDK.checkTeacherUnique flag before entering. A full re-entry quits the
     * room and enters again from url; otherwise subscriptions are dropped and the same LiveRoom
     * reconnects.
     */
    private fun doReEnterRoom(checkTeacherUnique: Boolean, reEnterRoom: Boolean = false) {
        LiveSDK.checkTeacherUnique = checkTeacherUnique
        if (reEnterRoom) {
            this.isReconnect = false
            release(true)
            enterRoom()
        } else {
            this.isReconnect = true
            release()
            enterRoom(liveRoom)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The only lifecycle path that quits the room.
        release(true)
        menuDialog?.dismiss()
    }

    override fun getShowTechSupport(): Boolean {
        return showTechSupport
    }

    override fun setShowTechSupport(showTechSupport: Boolean) {
        this.showTechSupport = showTechSupport
    }

    override fun getErrorSuggestion(): String? {
        // Null when there is no room yet or no partner config.
        return liveRoom?.partnerConfig?.customerDefaultExceptionMessage
    }

    override fun reEnterRoom(checkUnique: Boolean, isReEnter: Boolean) {
        doReEnterRoom(checkUnique, isReEnter)
    }

    override fun isReconnect(): Boolean {
        return isReconnect
    }

    override fun dismissErrorDlg() {
        removeFragment(errorFragment)
    }

    /**
     * Null errors are ignored. -1018 goes to the kick-out dialog. Any other code removes the
     * loading view and opens the error fragment unless it is already showing.
     */
    override fun showError(lpError: LPError?) {
        lpError?.apply {
            if (code == -1018) {
                showKickOutDlg(this)
            } else {
                loadingWindow.view.removeViewFromParent()
                if (errorFragment.isAdded) {
                    return
                }
                showErrorDlg(this)
            }
        }
    }

    /**
     * Informational only: the button just dismisses, and nothing is requested again.
     */
    private fun showSystemSettingDialog() {
        MaterialDialog.Builder(this)
            .title(getString(R.string.base_live_sweet_hint))
            .content(getString(R.string.base_live_no_camera_permission))
            .positiveText(getString(R.string.base_live_confirm))
            .positiveColor(ContextCompat.getColor(this,R.color.base_theme_live_product))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dlg: MaterialDialog, which: DialogAction) {
                    dlg.dismiss()
                }
            })
            .canceledOnTouchOutside(true)
            .build()
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            // On a grant, video is attached and both media states are reported as Normal. On a
            // denial, the second state is reported as PermissionDeny. An empty result array, as on
            // an interrupted request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                attachLocalVideo()
                liveRoom?.onlineUserVM?.updateMediaState(LPConstants.MediaState.Normal, LPConstants.MediaState.Normal)
            } else {
                if (grantResults.isNotEmpty()) {
                    showSystemSettingDialog()
                    liveRoom?.onlineUserVM?.updateMediaState(LPConstants.MediaState.Normal, LPConstants.MediaState.PermissionDeny)

                }
            }
        }
    }
}
