/*
 * Plays one remote stream through the room's player into a lazily created video view, or as sound
 * only, or not at all. hasVideo and hasAudio come from the media model, with the user's local
 * close taking precedence over the model's video, and refreshPlayable turns them into player calls
 * and the videoPlaying and audioPlaying flags. The item listens for full-screen requests through
 * an observer registered in init and removed in onRemove, and ON_DESTROY ends both the stream and
 * that listening. Picture-in-picture requests are posted to the view model as a pair of a flag and
 * this item's video view.
 */
package com.baijiayun.liveuibase.speaklist.item

import android.graphics.Color
import android.text.TextUtils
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
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.speaklist.BaseSwitchItem
import com.baijiayun.liveuibase.speaklist.Playable
import com.baijiayun.liveuibase.speaklist.SpeakItemType
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The tile of one remote stream: its video, or the camera-off status, with the user's name. An
 * extension stream (extra camera, screen or media) is known as userId + "_1". The video can be
 * closed here for this screen only; the presenter's video goes to picture-in-picture when the app
 * leaves the foreground, if the "pip" setting allows.
 */
class RemoteItem(rootView: ViewGroup, mediaModel: IMediaModel, routerViewModel: RouterViewModel) :
    BaseSwitchItem(routerViewModel), Playable, LifecycleEventObserver {

    /**
     * Can be replaced, and hasVideo, hasAudio and isKeepAlive read it live; the identity, though,
     * is fixed from the model given at construction.
     */
    var mediaModel: IMediaModel = mediaModel

    /**
     * Stays null until the first video play, then is reused for every later one.
     */
    var videoView: LPVideoView? = null
        private set

    /**
     * Whether the video draws over other media surfaces; kept while a full-screen item lowers it.
     */
    var isMediaOverlay = true
        private set

    /**
     * A local choice only: while it is set, hasVideo is false even when the model's video is on,
     * so the item helper may clear an item left with no audio.
     */
    var videoCloseByUser = false
    val isVideoClosedByUser: Boolean
        get() = videoCloseByUser
    val isKeepAlive: Boolean
        get() = mediaModel.isKeepAlive
    val isPresenterVideo: Boolean
        get() = identity == routerListener.liveRoom.speakQueueVM.presenter

    /**
     * What was last asked of the player, which can differ from what the model says is on.
     */
    private var videoPlaying = false
    private var audioPlaying = false
    /**
     * A non-mixed ExtCamera, ExtScreenShare or ExtMedia stream of user "u1" gets "u1_1"; a main
     * stream or any mixed stream gets "u1", so one user can hold two items.
     */
    private val identityOfItem = if (!mediaModel.isMixedStream && (mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtCamera
                || mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtScreenShare
                || mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtMedia)) mediaModel.user.userId + "_1" else mediaModel.user.userId

    private val container = FrameLayout(rootView.context).apply {
        minimumWidth = resources.getDimensionPixelSize(R.dimen.bjy_base_main_video_width)
        minimumHeight = minimumWidth * 9 / 16
        // The background shows whenever no video is drawn.
        setBackgroundResource(R.color.bjy_base_video_bg)
    }
    private val statusLayer = LayoutInflater.from(rootView.context).inflate(R.layout.bjy_base_layout_item_video, container, false)
    private val tvUserName = RemoteItemTvUserName(rootView)().apply { setTextColor(Color.WHITE); setBackgroundResource(R.color.base_half_black) }
    private val tvAward = TextView(rootView.context)
    /**
     * Registered with observeForever in init, which follows no lifecycle, so it stays attached to
     * the view model until onRemove removes it.
     */
    private val fullScreenObserver = RemoteItemFullScreenObserver(routerViewModel, this)()

    init {
        // The video view is inserted later at index 0, so it lies under the status layer, the name
        // and the award count.
        container.addView(statusLayer, FrameLayout.LayoutParams(-1, -1))
        container.addView(tvUserName, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.START))
        container.addView(tvAward, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        statusLayer.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
        statusLayer.findViewById<TextView>(R.id.item_status_placeholder_tv).setText(R.string.pad_camera_closed)
        // The layout's own name field is hidden; tvUserName shows the name over the video and the
        // status layer alike.
        statusLayer.findViewById<View>(R.id.item_local_speaker_name).visibility = View.GONE
        refreshUserName(mediaModel.user.name, mediaModel.user.type)
        notifyAwardChange(0)
        registerClickEvent(container)
        routerViewModel.switch2FullScreen.observeForever(fullScreenObserver)
    }

    override fun getIdentity(): String = identityOfItem

    fun getMediaSourceType(): LPConstants.MediaSourceType = mediaModel.mediaSourceType

    override val user: IUserModel
        get() = mediaModel.user
    override val isStreaming: Boolean
        get() = videoPlaying || audioPlaying
    override val isVideoStreaming: Boolean
        get() = videoPlaying
    override val isAudioStreaming: Boolean
        get() = audioPlaying

    override fun getView(): View = container

    /**
     * Checked on each call against the room's current presenter; an extension stream's "_1"
     * identity never matches it.
     */
    override fun getSwitchableType() = if (isPresenterVideo) SwitchableType.MainItem else SwitchableType.SpeakItem

    override fun getItemType() = if (isPresenterVideo) SpeakItemType.Presenter else SpeakItemType.Remote

    override fun hasVideo() = mediaModel.isVideoOn && !videoCloseByUser

    override fun hasAudio() = mediaModel.isAudioOn

    override fun refreshPlayable() {
        refreshPlayable(hasVideo(), hasAudio())
    }

    /**
     * Plays the stream as video, as sound only, or not at all.
     */
    override fun refreshPlayable(hasVideo: Boolean, hasAudio: Boolean) {
        val player = routerListener.liveRoom.player
        if (hasVideo) {
            // Created on first use: z-order is applied before the view is added, and index 0 keeps
            // it under the other layers.
            val view = videoView ?: LPVideoView(container.context).also {
                videoView = it
                it.setZOrderMediaOverlay(isMediaOverlay)
                container.addView(it, 0, FrameLayout.LayoutParams(-1, -1))
            }
            player.playVideo(mediaModel.mediaId, view)
        } else if (hasAudio) {
            // Sound only: no view is needed, and showVideo(false) below hides an existing one.
            player.playAudio(mediaModel.mediaId)
        } else {
            // Neither wanted: the player is told to close both for this media id.
            player.playAVClose(mediaModel.mediaId)
        }
        // The flags record what was asked, which isStreaming and the ON_STOP check rely on.
        videoPlaying = hasVideo
        audioPlaying = hasAudio
        showVideo(hasVideo)
    }

    override fun stopStreaming() {
        // Same effect as refreshPlayable(false, false).
        routerListener.liveRoom.player.playAVClose(mediaModel.mediaId)
        videoPlaying = false
        audioPlaying = false
        showVideo(false)
    }

    private fun showVideo(show: Boolean) {
        // With no view yet, only the status layer is switched.
        videoView?.visibility = if (show) View.VISIBLE else View.GONE
        statusLayer.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * A teacher's name is followed by the room's teacher label in brackets, or by "(老师)".
     */
    fun refreshUserName(name: String, type: LPConstants.LPUserType?) {
        val label = routerListener.liveRoom.customizeTeacherLabel
        tvUserName.text = if (type == LPConstants.LPUserType.Teacher) {
            // A teacher "Tom" in a room whose label is "Coach" shows as "Tom(Coach)"; with an
            // empty or null label the live_teacher_hint string is appended; anyone else shows the
            // bare name.
            name + if (TextUtils.isEmpty(label)) container.context.getString(R.string.live_teacher_hint) else "($label)"
        } else name
    }

    override fun notifyAwardChange(award: Int) {
        tvAward.text = container.context.getString(R.string.live_award_count, award)
        tvAward.visibility = if (award > 0) View.VISIBLE else View.GONE
    }

    fun setZOrderMediaOverlay(isMediaOverlay: Boolean) {
        // The value is stored as well as applied, so a view created later picks it up in
        // refreshPlayable.
        this.isMediaOverlay = isMediaOverlay
        videoView?.setZOrderMediaOverlay(isMediaOverlay)
    }

    /**
     * The extension video takes the courseware's place (max screen when the courseware is nowhere).
     */
    fun syncPPTExtCamera(ppt: Switchable) {
        // A courseware in SpeakList sends this item to SpeakList; a courseware shown nowhere
        // (None) sends it to MaxScreen.
        moveTo(ppt.switchableStatus.takeIf { it != SwitchableStatus.None } ?: SwitchableStatus.MaxScreen)
    }

    override fun getOptions(): List<Pair<String, () -> Unit>> {
        val options = super.getOptions().toMutableList()
        // Offered only while the model's video is on; the label shows the action that a tap
        // performs next.
        if (mediaModel.isVideoOn) {
            options.add(container.context.getString(if (videoCloseByUser) R.string.live_open_video else R.string.live_close_video) to {
                // Toggles the local close, replays to match, and posts this item so listeners can
                // react to the change.
                videoCloseByUser = !videoCloseByUser
                refreshPlayable()
                routerListener.notifyCloseRemoteVideo.value = this
            })
        }
        return options
    }

    /**
     * isClear also stops the stream; otherwise it plays on (e.g. as sound elsewhere).
     */
    fun onRemove(isClear: Boolean) {
        dismissOptionDialog()
        // Always detaches the full-screen observer; the stream is stopped only when isClear is
        // true.
        routerListener.switch2FullScreen.removeObserver(fullScreenObserver)
        if (isClear) stopStreaming()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val view = videoView
        when (event) {
            // Asks for picture-in-picture only for the presenter's playing video, when not already
            // in it and the "pip" setting allows.
            Lifecycle.Event.ON_STOP -> if (view != null && isPresenterVideo && videoPlaying && !routerListener.isInPiP
                && RemoteItemMmkv().decodeBool("pip", true)) {
                routerListener.actionShowPiP.value = true to view
            }
            // On return, the view is asked back only if it is still in picture-in-picture and has
            // been moved out of this item's container.
            Lifecycle.Event.ON_START -> if (view != null && routerListener.isInPiP && view.parent != container) {
                routerListener.actionShowPiP.value = false to view
            }
            // Treated as a clearing removal: the stream stops and the observer is removed.
            Lifecycle.Event.ON_DESTROY -> onRemove(true)
            else -> {}
        }
    }
}
