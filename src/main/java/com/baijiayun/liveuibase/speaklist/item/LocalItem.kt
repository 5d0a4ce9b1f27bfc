/*
 * Backs the current user's own tile with the room's recorder, which is the only place publish,
 * attach and detach happen. refreshPlayable and stopStreaming set what is sent, and showVideo
 * flips the tile between the camera preview and the status layer to match. shouldStreamVideo keeps
 * the last video choice so the no-argument refreshPlayable can repeat it. The lifecycle callbacks
 * work as a pair: ON_STOP sets attachVideoOnStart when it lets the camera go, and ON_START acts
 * only on that flag.
 */
package com.baijiayun.liveuibase.speaklist.item

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.speaklist.BaseSwitchItem
import com.baijiayun.liveuibase.speaklist.Playable
import com.baijiayun.liveuibase.speaklist.SpeakItemType
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The current user's own tile: the camera preview while video is attached, else the camera-off
 * status with the user's name. It drives the recorder; the camera is let go while the app is in
 * the background and taken again on return.
 */
class LocalItem(rootView: ViewGroup, routerViewModel: RouterViewModel) : BaseSwitchItem(routerViewModel), Playable,
    LifecycleEventObserver {

    /**
     * Read through the live room on each access, not held, so every call reaches whatever recorder
     * the room holds at that time.
     */
    private val recorder get() = routerListener.liveRoom.recorder

    /**
     * Keeps the item listed with neither audio nor video.
     */
    var forceKeepAlive = false

    /**
     * The video wanted by refreshPlayable().
     */
    var shouldStreamVideo = recorder.isVideoAttached

    /**
     * Set only by ON_STOP when it detached the camera, and cleared by ON_START once the camera is
     * back or by resetOnStopState, so a camera the user turned off is never turned back on.
     */
    private var attachVideoOnStart = false

    private val container = FrameLayout(rootView.context).apply {
        minimumWidth = resources.getDimensionPixelSize(R.dimen.bjy_base_main_video_width)
        // Keeps a 16:9 floor: a 320 px minimum width gives 320 * 9 / 16 = 180 px, with integer
        // division dropping any fraction.
        minimumHeight = minimumWidth * 9 / 16
    }
    private val cameraView = LPCameraView(rootView.context)
    /**
     * The container is passed only for layout parameters; the layer is added by hand in init.
     */
    private val statusLayer = LayoutInflater.from(rootView.context).inflate(R.layout.bjy_base_layout_item_video, container, false)
    private val tvAward = TextView(rootView.context)

    init {
        // FrameLayout draws later children on top: the preview at the bottom, the status layer
        // over it, the award count at the top right above both.
        container.addView(cameraView, FrameLayout.LayoutParams(-1, -1))
        container.addView(statusLayer, FrameLayout.LayoutParams(-1, -1))
        container.addView(tvAward, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        statusLayer.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
        statusLayer.findViewById<TextView>(R.id.item_status_placeholder_tv).setText(R.string.pad_camera_closed)
        statusLayer.findViewById<TextView>(R.id.item_local_speaker_name).text = user.name
        notifyAwardChange(0)
        // The first state follows the recorder as it already is, since the item may be built while
        // video is attached.
        showVideo(recorder.isVideoAttached)
        registerClickEvent(container)
    }

    /**
     * The plain user id, so the presenter comparisons here and in the item helper match the room's
     * presenter id directly.
     */
    override fun getIdentity(): String = routerListener.liveRoom.currentUser.userId

    override val user: IUserModel
        get() = routerListener.liveRoom.currentUser
    override val isStreaming: Boolean
        get() = recorder.isPublishing
    override val isVideoStreaming: Boolean
        get() = recorder.isVideoAttached
    override val isAudioStreaming: Boolean
        get() = recorder.isAudioAttached

    override fun getView(): View = container

    private fun isPresenter() = identity == routerListener.liveRoom.speakQueueVM.presenter

    /**
     * Checked on each call against the room's current presenter, so the type changes as soon as
     * the presenter does.
     */
    override fun getSwitchableType() = if (isPresenter()) SwitchableType.MainItem else SwitchableType.SpeakItem

    override fun getItemType() = if (isPresenter()) SpeakItemType.Presenter else SpeakItemType.Local

    override fun hasVideo() = recorder.isVideoAttached

    override fun hasAudio() = recorder.isAudioAttached

    override fun refreshPlayable() {
        // Video follows the last recorded choice, which a background detach does not change, while
        // audio follows what the recorder has now.
        refreshPlayable(shouldStreamVideo, recorder.isAudioAttached)
    }

    /**
     * Publishes when anything is on, then attaches or detaches camera and microphone to match.
     */
    override fun refreshPlayable(hasVideo: Boolean, hasAudio: Boolean) {
        shouldStreamVideo = hasVideo
        // With both off nothing is published here, and publishing is not stopped either; only
        // stopStreaming calls stopPublishing.
        if (hasVideo || hasAudio) recorder.publish()
        if (hasVideo) {
            // The preview is set before attaching so the camera has a view to draw into.
            recorder.setPreview(cameraView)
            recorder.attachVideo()
        } else {
            recorder.detachVideo()
        }
        if (hasAudio) recorder.attachAudio() else recorder.detachAudio()
        showVideo(hasVideo)
    }

    override fun stopStreaming() {
        // shouldStreamVideo is left as it was, so a later refreshPlayable() asks for the same
        // video again.
        recorder.stopPublishing()
        showVideo(false)
    }

    override fun notifyAwardChange(award: Int) {
        tvAward.text = container.context.getString(R.string.live_award_count, award)
        // The count text is always set, but the label only shows for a positive award: 0 hides it,
        // 3 shows it.
        tvAward.visibility = if (award > 0) View.VISIBLE else View.GONE
    }

    private fun showVideo(show: Boolean) {
        cameraView.visibility = if (show) View.VISIBLE else View.GONE
        // Exactly one of the preview and the status layer is visible at any time.
        statusLayer.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Forgets a camera let go in the background, e.g. when screen sharing ended the stop.
     */
    fun resetOnStopState() {
        attachVideoOnStart = false
    }

    fun onRemove() {
        dismissOptionDialog()
        // The preview is cleared only while it is still this item's view, so a preview set
        // elsewhere since is left alone.
        if (recorder.preview == cameraView) recorder.setPreview(null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The camera is kept while screen sharing or in picture-in-picture; otherwise it is
            // detached and remembered for ON_START.
            Lifecycle.Event.ON_STOP -> if (recorder.isVideoAttached && !recorder.isScreenSharing && !routerListener.isInPiP) {
                attachVideoOnStart = true
                recorder.detachVideo()
                showVideo(false)
            }
            Lifecycle.Event.ON_START -> if (attachVideoOnStart) {
                attachVideoOnStart = false
                // Same order as refreshPlayable: preview first, then attach.
                recorder.setPreview(cameraView)
                recorder.attachVideo()
                showVideo(true)
            }
            else -> {}
        }
    }
}
