/*
 * Runs screen sharing for a live room: it asks for camera, microphone and sometimes Bluetooth
 * permissions, gets overlay permission when needed, and then starts capture through the room
 * recorder together with a foreground ScreenShareService. The recorder's screen-share state stream
 * decides the visible state. START sets isScreenSharing and shows a floating control bar plus a
 * floating camera preview. STOP or ERROR clears the flag and removes those windows. The host
 * activity must pass its onActivityResult calls here, because overlay-permission results come back
 * through OVERLAY_PERMISSION_REQ_CODE and OVERLAY_PERMISSION_SHARE_REQ_CODE. An orientation
 * listener moves and resizes the preview, and destroy() releases the subscriptions and stops that
 * listener.
 */
package com.baijiayun.liveuibase.toolbox.screenshare

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.TextureView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijia.bjydialog.DialogAction
import com.baijia.bjydialog.MaterialDialog
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.kt.isAppForeground
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPConstants.LPScreenShareState
import com.baijiayun.livebase.utils.ScreenShareService
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.shouldRequestBluetoothConnectPermission
import com.baijiayun.liveuibase.utils.CameraPreviewManager
import com.baijiayun.liveuibase.utils.PermissionTipBuilderFactory
import com.baijiayun.liveuibase.widgets.FloatingView
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Builds the floating views and subscribes to recorder streams during construction, so the helper
 * must be created on the main thread and then released with destroy().
 */
class ScreenShareHelper(internal val activity: AppCompatActivity, private val liveRoom: LiveRoom) {

    companion object {
        const val TAG = "ScreenShareHelper"

        /**
         * Request code for the overlay-permission screen opened after sharing has already started,
         * so only the floating windows depend on it.
         */
        const val OVERLAY_PERMISSION_REQ_CODE = 66
        /**
         * Request code for the overlay-permission screen opened before sharing starts; its result
         * schedules the actual capture.
         */
        const val OVERLAY_PERMISSION_SHARE_REQ_CODE = 67
    }

    var screenShareListener: ScreenShareListener? = null
    /**
     * Set by the START state and by nothing else, so callers can read it but should not write it.
     */
    var isScreenSharing = false

    private var screenShareDialog: ScreenShareDialog? = null

    /**
     * Holds the subscriptions made in init; destroy() disposes them all at once.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Tracks the pending permission request, so a repeated startScreenCapture replaces it instead
     * of stacking a second one.
     */
    private var disposableOfCameraAndMic: Disposable? = null
    private var disposableOfTimer: Disposable? = null
    /**
     * Beauty and whiteness levels saved before being zeroed in startScreenCaptureInternal and
     * written back in onActivityResult.
     */
    private var beautyLevel = 0.0f
    private var whitenessLevel = 0.0f
    private var isVideoOnBeforeScreenShare = false

    /**
     * Tracks which landscape side the preview was laid out for; it starts as true, which is normal
     * landscape.
     */
    internal var isCurrentLandscape = true

    private val floatingView: FloatingView by lazy {
        FloatingView(activity.applicationContext, R.layout.bjy_base_view_floating).apply {
            background =
                DrawableBuilder().solidColor(ContextCompat.getColor(activity, R.color.base_half_black))
                    .cornerRadius(10.dp).build()
        }
    }

    private val cameraPreview: FloatingView by lazy {
        FloatingView(activity.applicationContext, R.layout.bjy_base_camera_preview_floating).apply {
            background =
                DrawableBuilder().solidColor(ContextCompat.getColor(activity, R.color.base_half_black)).build()
        }
    }

    private var cameraPreviewManager: CameraPreviewManager? = null

    private var orientationEventListener: OrientationEventListener? = null

    init {
        floatingView.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv).setImageDrawable(
            AppCompatResources.getDrawable(activity, R.drawable.bjy_base_sel_audio_state))
        // The stop icon stops capture directly; it does not go through
        // screenShareListener.onScreenShareStop.
        floatingView.findViewById<AppCompatImageView>(R.id.screen_share_stop_iv).setOnClickListener {
            this.stopScreenCapture()
        }
        disposables?.add(RxUtils.clicks(floatingView.findViewById(R.id.screen_share_audio_iv))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A selected icon means audio is off, so the tap attaches audio; otherwise it
                    // detaches audio. The tap does not change the icon state, which
                    // updateScreenShareAudioState sets from the mic-on stream.
                    if (floatingView.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv).isSelected) {
                        liveRoom.recorder.attachAudio()
                    } else {
                        liveRoom.recorder.detachAudio()
                    }
                })

        // The listener hears every state before the helper reacts. START asks for overlay
        // permission and then shows the floating windows, while STOP and ERROR remove those
        // windows and the dialog.
        disposables?.add(liveRoom.recorder.observableOfScreenShareState.observeOn(AndroidSchedulers.mainThread()).subscribe {
            screenShareListener?.onScreenShareState(it)
            when (it) {
                LPScreenShareState.START -> {
                    isScreenSharing = true
                    requestDrawOverLays()
                }
                LPScreenShareState.STOP, LPScreenShareState.ERROR -> {
                    isScreenSharing = false
                    dismissFloatView()
                    screenShareDialog?.dismissAllowingStateLoss()
                }
                else -> {}
            }
        })

        // Keeps both the dialog and the floating bar in step with the real microphone state.
        disposables?.add(liveRoom.recorder.observableOfMicOn.observeOn(AndroidSchedulers.mainThread()).subscribe {
            screenShareDialog?.updateScreenShareAudioState(it)
            updateScreenShareAudioState(it)
        })

        orientationEventListener = object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                // Orientation tracking only runs when system auto-rotation is on; -1 means the
                // device is lying too flat to report an orientation.
                if (!DisplayUtils.isAutoRotationEnabled(activity)) {
                    return
                }
                if (-1 == orientation) {
                    return
                }
                val isLandscape = orientation in 250..290     //横屏
                val isLandscapeReverse = orientation in 70..110    //反向横屏

                // Skips work only when the reading matches the current side. Any other reading
                // calls refresh(), and that includes readings in neither range, such as 0.
                // Example: with isCurrentLandscape true, a reading of 90 refreshes and sets it
                // false, while a reading of 10 refreshes but keeps it true.
                if (isCurrentLandscape && isLandscape) {
                    return
                } else if (!isCurrentLandscape && isLandscapeReverse) {
                    return
                } else {
                    refresh()
                    when {
                        isLandscape -> {
                            isCurrentLandscape = true
                        }
                        isLandscapeReverse -> {
                            isCurrentLandscape = false
                        }
                    }
                }
            }
        }
        orientationEventListener?.enable()
    }

    /**
     * Ignored while not sharing, so the bar reflects audio only after START. The selected flag is
     * the inverse of isAudioOn.
     */
    private fun updateScreenShareAudioState(isAudioOn: Boolean) {
        if (isScreenSharing) {
            floatingView.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv).isSelected = !isAudioOn
            floatingView.findViewById<TextView>(R.id.screen_share_audio_tv).text =
                if (!isAudioOn) activity.getString(R.string.bjy_base_share_screen_audio_off) else activity.getString(R.string.bjy_base_share_screen_audio_on)
        }
    }

    /**
     * Disposes the streams and the pending permission and timer work, removes the windows, and
     * dismisses the dialog only when it is attached.
     */
    fun destroy() {
        isScreenSharing = false
        RxUtils.dispose(disposables)
        RxUtils.dispose(disposableOfCameraAndMic)
        RxUtils.dispose(disposableOfTimer)
        dismissFloatView()
        if (screenShareDialog?.isAdded == true) {
            screenShareDialog?.dismissAllowingStateLoss()
        }
        orientationEventListener?.disable()
    }

    /**
     * Remembers whether video was on before sharing so the delayed capture can restore it. The
     * camera permission is requested only when it is missing. The first entry of the array picks
     * the tip view: CAMERA if it is missing, otherwise RECORD_AUDIO.
     */
    fun startScreenCapture() {
        isVideoOnBeforeScreenShare = liveRoom.recorder.isVideoAttached
        var permissionArray = if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }
        if (shouldRequestBluetoothConnectPermission(activity, liveRoom.roomInfo.webRTCType)) {
            permissionArray += Manifest.permission.BLUETOOTH_CONNECT
        }
        RxUtils.dispose(disposableOfCameraAndMic)
        disposableOfCameraAndMic = AppPermissions.newPermissions(activity).request(
            PermissionTipBuilderFactory.createPermissionTipsView(activity, permissionArray[0]),
            *permissionArray
        ).subscribe { granted ->
            if (granted) {
                // On grant, the media state is refreshed and the overlay check runs next. On
                // denial, a hint dialog appears and both media states are marked PermissionDeny.
                liveRoom.onlineUserVM.updateMediaState()
                startScreenCaptureInternal()
            } else {
                showSystemSettingDialog(activity)
                liveRoom.onlineUserVM.updateMediaState(
                    LPConstants.MediaState.PermissionDeny,
                    LPConstants.MediaState.PermissionDeny
                )
            }
        }
    }

    /**
     * Skipped for a finishing activity, so no dialog is attached to an activity that is going
     * away.
     */
    private fun showSystemSettingDialog(activity: Activity) {
        if (!activity.isFinishing) {
            ThemeMaterialDialogBuilder(activity)
                .title(activity.getString(R.string.live_sweet_hint))
                .content(activity.getString(R.string.live_no_camera_mic_permission))
                .positiveText(activity.getString(R.string.live_quiz_dialog_confirm))
                .onPositive { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()
                }
                .canceledOnTouchOutside(true)
                .build()
                .show()
        }
    }

    private fun startScreenCaptureInternal() {
        // Without overlay permission on Android M and later, sharing waits for the settings
        // screen's result, which arrives at OVERLAY_PERMISSION_SHARE_REQ_CODE. If no activity can
        // handle that screen, or the permission is already present, capture starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            //若没有权限，提示获取
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            // When webRTCType is 5, the current beauty and whiteness levels are stored and set to
            // zero while the user is in settings; onActivityResult writes them back.
            if (liveRoom.roomInfo.webRTCType == 5) {
                whitenessLevel = liveRoom.recorder.whitenessLevel
                beautyLevel = liveRoom.recorder.beautyLevel
                liveRoom.recorder.whitenessLevel = 0.0f
                liveRoom.recorder.beautyLevel = 0.0f
            }
            if (intent.resolveActivity(activity.packageManager) != null) {
                // Tells the listener the app is about to leave for the settings screen;
                // onActivityResult reports false when it returns.
                screenShareListener?.doOnScreenShare(true)
                activity.startActivityForResult(intent, OVERLAY_PERMISSION_SHARE_REQ_CODE)
            } else {
                screenCapture()
            }
        } else {
            screenCapture()
        }
    }

    /**
     * 停止屏幕共享
     */
    fun stopScreenCapture() {
        // Clears the flag right away instead of waiting for the STOP state. The app's foreground
        // status is passed on to the recorder.
        isScreenSharing = false
        activity.stopService(Intent(activity, ScreenShareService::class.java))
        liveRoom.recorder.stopScreenCapture(activity.isAppForeground())
        screenShareDialog?.dismissAllowingStateLoss()
        dismissFloatView()
    }

    /**
     * Returns false without side effects while already sharing. Otherwise it starts the service
     * before the recorder and returns the recorder's result. A null isVideoOn uses the recorder
     * overload without a video flag.
     */
    private fun screenCapture(isVideoOn: Boolean? = null): Boolean {
        if (isScreenSharing) {
            LPLogger.e(TAG, "screen sharing")
            return false
        }
        activity.startService(Intent(activity, ScreenShareService::class.java))
        return if (isVideoOn != null) {
            liveRoom.recorder.startScreenCapture(null, isVideoOn)
        } else {
            liveRoom.recorder.startScreenCapture(null)
        }
    }

    private fun showScreenShareDialog() {
        screenShareDialog = ScreenShareDialog()
        screenShareDialog?.screenShareListener = (object : ScreenShareDialog.ScreenShareListener {
            override fun onScreenShareAudioOn() {
                liveRoom.recorder.attachAudio()
            }

            override fun onScreenShareAudioOff() {
                liveRoom.recorder.detachAudio()
            }

            override fun onScreenShareStop() {
                screenShareListener?.onScreenShareStop()
            }

            override fun onScreenShareBackToHome() {
                val intent = Intent()
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_HOME)
                activity.startActivity(intent)
            }
        })
        screenShareDialog?.isAudioOn = liveRoom.recorder.isAudioAttached
        screenShareDialog?.show(activity.supportFragmentManager, "screenShareDialog")
    }

    /**
     * Runs after START. If overlay permission is missing and the settings screen exists, the
     * windows appear only once OVERLAY_PERMISSION_REQ_CODE returns with the permission granted.
     */
    private fun requestDrawOverLays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            //若没有权限，提示获取
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
            } else {
                showFloatingView()
            }
        } else {
            showFloatingView()
        }
    }

    /**
     * Each window is checked separately, so repeated calls neither add a second window nor reopen
     * the camera.
     */
    private fun showFloatingView() {
        if (!floatingView.isShown) {
            floatingView.show()
            updateScreenShareAudioState(liveRoom.recorder.isAudioAttached)
        }
        if (!cameraPreview.isShown) {
            cameraPreviewManager = CameraPreviewManager.getInstance()
            cameraPreviewManager?.bindActivity(activity)
            cameraPreviewManager?.openCamera(cameraPreview.findViewById(R.id.camera_preview))
            // The preview is placed at the top edge, 240dp from the right of the current screen
            // width.
            cameraPreview.show(-2, -2, DisplayUtils.getScreenWidthPixels(activity) - 240.dp, 0)
        }
    }

    /**
     * Always releases the camera manager, even when no window is showing, so later calls find it
     * null.
     */
    private fun dismissFloatView() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        if (cameraPreview.isShown) {
            cameraPreview.dismiss()
        }
        cameraPreviewManager?.destroy()
        cameraPreviewManager = null
    }

    /**
     * In the foreground the preview is 240x156dp and sits against the longer screen side; in the
     * background it is 156x240dp against the shorter side. Example: on a 1080x2340px screen at
     * density 3, the foreground x is 2340-720=1620 and the background x is 1080-468=612.
     */
    fun refresh() {
        val params = cameraPreview.findViewById<TextureView>(R.id.camera_preview).layoutParams
        val x = if (activity.isAppForeground()) {
            params.width = 240.dp
            params.height = 156.dp
            DisplayUtils.getScreenWidthPixels(activity).coerceAtLeast(
                DisplayUtils.getScreenHeightPixels(activity)) - 240.dp
        } else {
            params.width = 156.dp
            params.height = 240.dp
            DisplayUtils.getScreenWidthPixels(activity).coerceAtMost(
                DisplayUtils.getScreenHeightPixels(activity)) - 156.dp
        }
        cameraPreview.windowLayoutParams?.x = x
        cameraPreview.findViewById<TextureView>(R.id.camera_preview).layoutParams = params
        // Posted so the window layout and camera rotation are refreshed after the new size has
        // been applied.
        cameraPreview.post {
            cameraPreview.refreshLayoutParams()
            cameraPreviewManager?.refreshDisplayRotation()
        }
    }

    fun onActivityResult(requestCode: Int, @Suppress("UNUSED_PARAMETER") resultCode: Int, @Suppress("UNUSED_PARAMETER") data: Intent?) {
        // Runs for every request code, including codes this helper did not send, so the listener
        // always gets the matching false after leaving for settings.
        screenShareListener?.doOnScreenShare(false)
        when (requestCode) {
            OVERLAY_PERMISSION_REQ_CODE -> {
                // If permission is still missing, only a toast is shown; sharing itself keeps
                // running without the floating windows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity,
                        activity.getString(R.string.bjy_base_floating_window_permission_toast),
                        Toast.LENGTH_SHORT).show()
                } else {
                    showFloatingView()
                }
            }
            OVERLAY_PERMISSION_SHARE_REQ_CODE -> {
                // 开启美颜
                if (liveRoom.roomInfo.webRTCType == 5) {
                    // Writes back the levels saved in startScreenCaptureInternal, whether or not
                    // permission was granted.
                    liveRoom.recorder.whitenessLevel = whitenessLevel
                    liveRoom.recorder.beautyLevel = beautyLevel
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity,
                        activity.getString(R.string.bjy_base_floating_window_permission_toast),
                        Toast.LENGTH_SHORT).show()
                } else {
                    // Any earlier timer is cancelled, so repeated results start capture once.
                    // After 500ms, capture starts with the video state recorded in
                    // startScreenCapture.
                    RxUtils.dispose(disposableOfTimer)
                    // 延迟后开始屏幕共享
                    disposableOfTimer = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                        screenCapture(isVideoOnBeforeScreenShare)
                    }
                }
            }
            else -> {
                // 开启美颜
                if (liveRoom.roomInfo.webRTCType == 5) {
                    // Other request codes also write back the saved levels when webRTCType is 5,
                    // because they fall into this branch.
                    liveRoom.recorder.whitenessLevel = whitenessLevel
                    liveRoom.recorder.beautyLevel = beautyLevel
                }
            }
        }
    }

    /**
     * Callbacks to the host: every recorder share state, a stop request from the dialog, and true
     * or false around the trip to the overlay settings screen.
     */
    interface ScreenShareListener {
        fun onScreenShareState(state: LPConstants.LPScreenShareState)

        fun onScreenShareStop()

        fun doOnScreenShare(startScreenShare: Boolean)
    }

}
