/*
 * Hosts the main video area: a placeholder layer (placeholderContainer) and a video layer
 * (videoContainer), into which Switchable items are moved in and out as router view model events
 * arrive. init puts the placeholder in place, and observeActions waits for actionNavigateToMain to
 * emit true before initSuccess subscribes to presenter, class-state, reset, switch, remove and
 * full-screen events. addSwitchable and removeSwitchable keep routerViewModel.mainVideoItem and
 * isMainVideoExist in step with what the containers show. In discuss mode, or in the EE template 2
 * layout without the live wall, items go to the speak list instead. The placeholder's icon and
 * text show whether the presenter is local, remote, away or the class has ended.
 */
package com.baijiayun.liveuibase.panel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.utils.isInDiscussMode
import com.baijiayun.liveuibase.utils.isLiveEETemplate2NotLiveWall
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent

/**
 * 主视频区组件，作为主视频区（成像区）的容器，可嵌套多种 [Switchable] 实现类，用以实现不同资源样式的替换的功能。
 */
open class BaseMainVideoFragment : BasePadFragment() {

    private val TAG = "LPSpeakQueueViewModel"
    /**
     * Resolved through requireView on first read, so it must not be touched before the view
     * exists; the first read happens in init.
     */
    protected val placeholderContainer: FrameLayout by lazy {
        requireView().findViewById(R.id.placeHolderContainer)
    }
    val videoContainer: FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.videoContainer)
    }
    /**
     * Taken from routerViewModel on first access and cached for the fragment's lifetime.
     */
    private val liveRoom: LiveRoom by lazy {
        routerViewModel.liveRoom
    }
    /**
     * Set to true only when a MainItem is added and reset by any non-placeholder removal. In the
     * EE template 2 path it decides whether the placeholder may become the main item.
     */
    private var isMainVideoExist = false
    /**
     * Assigned in init, so observeActions and every status method depend on init having run first.
     */
    protected lateinit var placeholderItem: PlaceholderItem

    /**
     * Lazy observer instances ensure that the same object passed to observeForever is later passed
     * to removeObserver in onDestroyView.
     */
    private val navigateToMainObserver: Observer<Boolean> by lazy {
        Observer {
            // Comparing with true also covers a null value, so only an explicit true starts
            // initSuccess.
            if (it == true) {
                initSuccess()
            }
        }
    }
    private val removeMainVideoObserver: Observer<Switchable> by lazy {
        Observer {
            if (it == null) {
                return@Observer
            }
            removeSwitchable(it)
        }
    }
    private val switch2MainVideoObserver: Observer<Switchable> by lazy {
        Observer {
            if (it == null) {
                return@Observer
            }
            // An Android view can have only one parent, so the item is detached first; otherwise
            // addView would throw IllegalStateException.
            it.removeSwitchableFromParent()
            addSwitchable(it)
        }
    }
    private val classEndObserver: Observer<Unit> by lazy {
        Observer {
            showClassEnd()
        }
    }
    private val autoSwitch2FullScreen: Observer<Boolean> by lazy {
        Observer {
            // Only true acts. It falls back to the placeholder when no main item is recorded, so
            // the full-screen request always has a target.
            if (it) {
                // 全屏
                val mainVideoItem = routerViewModel.mainVideoItem ?: placeholderItem
                mainVideoItem.switchToFullScreen(true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_pad_main_video
    }
    override fun init(view: View) {
        super.init(view)
        // Going through addSwitchable lets the placeholder become mainVideoItem from the start,
        // before any video arrives.
        placeholderItem = PlaceholderItem(placeholderContainer, routerViewModel)
        addSwitchable(placeholderItem)
    }
    override fun observeActions() {
        // Default "teacher left" text, shown until presenter events update the placeholder.
        placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
            getString(R.string.base_live_leave_room_teacher)
        // 登录进入房间成功后，回调
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    open fun initSuccess() {
        // 主讲人变化
        routerViewModel.notifyPresenterChange.observe(viewLifecycleOwner, { notifyChange ->
            LPLogger.d(TAG, "notifyPresenterChange ${notifyChange.first},isPresenter:${isPresenter()}")
            // Local audio and video are attached once per class, only when the class has started
            // and the local user is presenter. hasInitLocal stops this observer and the
            // isClassStarted observer from both attaching.
            if (routerViewModel.isClassStarted.value == true && isPresenter() && !hasInitLocal) {
                hasInitLocal = true
                attachLocalAVideo()
            }
            if (isPresenter()) { // 主说人是本地用户
                showLocalStatus()
            } else {
                // An empty presenter id in the event's first value is treated as the presenter
                // having left.
                showRemoteStatus(notifyChange.first.isEmpty())
            }
        })
        // 上课or 下课
        routerViewModel.isClassStarted.observe(this, { if (it != null) {
            LPLogger.d(TAG, "class start:$it,isPresenter:${isPresenter()}")
            // Covers the opposite order: presenter already set, then the class starts.
            if (it && isPresenter() && !hasInitLocal) {
                hasInitLocal = true
                attachLocalAVideo()
            }
        } })

        // 重置主视频区为占位图
        routerViewModel.resetMainVideoItem.observe(this, {
            if (it != null) {
                // addSwitchable may skip the placeholder (for example, when a non-PPT view fills
                // videoContainer). The following lines therefore install the placeholder view and
                // set it as main item unconditionally.
                addSwitchable(placeholderItem)
                placeholderContainer.removeAllViews()
                placeholderContainer.addView(placeholderItem.view)
                routerViewModel.mainVideoItem = placeholderItem
                placeholderContainer.visibility = if (hidePlaceholder()) View.GONE else View.VISIBLE
            }
        })
        // 下课
        routerViewModel.classEnd.observeForever(classEndObserver)
        // addSwitchable
        routerViewModel.switch2MainVideo.observeForever(switch2MainVideoObserver)
        // removeSwitch
        routerViewModel.removeMainVideo.observeForever(removeMainVideoObserver)
        // 主视频自动全屏
        routerViewModel.actionAutoMainVideo2FullScreen.observeForever(autoSwitch2FullScreen)
    }

    // 以下情况隐藏占位图:
    // - 讨论模式下，发言列表人数不为0
    // - EE Template2 且直播墙未开启时，占位图不在发言列表中
    private fun hidePlaceholder(): Boolean {
        // Example: in discuss mode, speakListCount 0 gives false (show), and 3 gives true (hide).
        // A null count also compares unequal to 0 and hides.
        return if (isInDiscussMode(routerViewModel)) {
            // 讨论模式 仅在发言列表人数为0时显示占位图
            val shouldShowPlaceholder = routerViewModel.speakListCount.value == 0
            !shouldShowPlaceholder
        } else if (isLiveEETemplate2NotLiveWall(routerViewModel)) {
            // 占位图不在发言列表时隐藏
            placeholderItem.switchableStatus != SwitchableStatus.SpeakList
        }
        else {
            // 默认全部显示占位图
            false
        }
    }

    // 是否已挂载本地音视频
    private var hasInitLocal = false
    /**
     * The icon depends on isLeave or forceLeave; the text depends on enableShowNewTipsClassEnd and
     * whether the class has started. Example: not leaving with the flag off gives the camera-mute
     * icon and camera-closed text. With the flag on during class, the class-start leave text
     * appears even when not leaving.
     */
    private fun showRemoteStatus(isLeave: Boolean, forceLeave: Boolean? = false) {
        if (isLeave || forceLeave == true) {
            placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_leave)
            if (routerViewModel.liveRoom.partnerConfig.enableShowNewTipsClassEnd) {
                if (routerViewModel.liveRoom.isClassStarted) {
                    placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
                        getString(R.string.base_live_leave_room_teacher_class_start)
                } else {
                    placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
                        getString(R.string.base_live_leave_room_teacher)
                }
            } else {
                placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
                    getString(R.string.base_live_leave_room_teacher)
            }
        } else {
            placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
            if (routerViewModel.liveRoom.partnerConfig.enableShowNewTipsClassEnd) {
                if (routerViewModel.liveRoom.isClassStarted) {
                    placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
                        getString(R.string.base_live_leave_room_teacher_class_start)
                } else {
                    placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
                        getString(R.string.base_live_leave_room_teacher)
                }
            } else {
                placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text =
                    getString(R.string.pad_camera_closed)
            }
        }
        // For a Teacher or Assistant presenter, the custom label is wrapped in parentheses, or the
        // default hint is used when it is empty; other user types get no label. The presenter's
        // name is then prefixed, so name N with label L becomes "N(L)".
        var teacherLabel: String? = ""
        liveRoom.presenterUser?.let {
            var type = it.type
            if (type == LPConstants.LPUserType.Teacher){
               teacherLabel = liveRoom.customizeTeacherLabel
                teacherLabel = if (TextUtils.isEmpty(teacherLabel)) context?.getString(
                        R.string.live_teacher_hint
                    ) else "($teacherLabel)"
            }
            if (type == LPConstants.LPUserType.Assistant){
                teacherLabel = liveRoom.customizeAssistantLabel
                teacherLabel = if (TextUtils.isEmpty(teacherLabel)) context?.getString(
                    R.string.live_teacher_hint
                ) else "($teacherLabel)"
            }
            teacherLabel = it.name + teacherLabel

        }

        // Cleared when there is no presenter, so a stale name never stays on screen.
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text =
            if (liveRoom.presenterUser != null) teacherLabel else ""
        placeholderItem.view.visibility = View.VISIBLE
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).visibility =
            View.VISIBLE

        // 主说人离开
        if (isLeave) {
            // On a real leave, the name set just above is blanked and the current main item is
            // taken down.
            placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = ""
            resetViews()
        }
    }

    /**
     * Does nothing while the placeholder is the main item. Otherwise it removes the current item
     * and, if that item observes lifecycles, unregisters it from this fragment's lifecycle.
     */
    private fun resetViews() {
        if (routerViewModel.mainVideoItem?.isPlaceholderItem() == true) {
            return
        }
        routerViewModel.mainVideoItem?.let {
            removeSwitchable(it)
            if (it is LifecycleObserver) {
                lifecycle.removeObserver(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showLocalStatus() {
        placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
        placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.pad_camera_closed)

        var teacherLabel = if (TextUtils.isEmpty(liveRoom.customizeTeacherLabel)) getString(R.string.live_teacher_hint) else "(${liveRoom.customizeTeacherLabel})"
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = "${liveRoom.currentUser.name}$teacherLabel"
        placeholderItem.view.visibility = View.VISIBLE
    }

    protected fun showPresenterLeave() {
        // With no presenter id, the forced leave state is shown; otherwise showClassEnd decides,
        // and it acts only when the class has not started.
        if (TextUtils.isEmpty(routerViewModel.liveRoom.speakQueueVM.presenter)) {
            showRemoteStatus(forceLeave = true, isLeave = true)
        } else {
            showClassEnd()
        }
    }

    private fun showClassEnd() {
        // Applies only when the class is not running. Resetting hasInitLocal lets the next class
        // start attach local audio and video again.
        if (!routerViewModel.liveRoom.isClassStarted) {
            showRemoteStatus(false)
            resetViews()
            hasInitLocal = false
        }
    }

    private fun isPresenter(): Boolean {
        return routerViewModel.liveRoom.speakQueueVM.isPresenterUser(
            routerViewModel.liveRoom.currentUser
        )
    }

    open fun addSwitchable(switchable: Switchable) {
        // Placeholder path. In EE template 2 without the wall, the placeholder becomes main only
        // when no MainItem exists and is sent to the speak list. Otherwise it is shown only when
        // videoContainer is empty or its first child is a PPTView.
        if (switchable.isPlaceholderItem()) {
            LPLogger.d(TAG, "mainVideo addView placeholderContainer ,id:${switchable.identity}--type:${switchable.switchableType}")
            if (isLiveEETemplate2NotLiveWall(routerViewModel)) {
                if (!isMainVideoExist) {
                    routerViewModel.mainVideoItem = switchable
                    switchable.removeSwitchableFromParent()
                    routerViewModel.switch2SpeakList.value = switchable
                }
            } else {
                if (videoContainer.childCount == 0) {
                    routerViewModel.mainVideoItem = switchable
                    placeholderContainer.removeAllViews()
                    placeholderContainer.addView(switchable.getView())
                } else {
                    val view = videoContainer.getChildAt(0)
                    if (view is PPTView) {
                        routerViewModel.mainVideoItem = switchable
                        placeholderContainer.removeAllViews()
                        placeholderContainer.addView(switchable.getView())
                    }
                }
            }
            // Visibility is recomputed after every placeholder add, because discuss mode and the
            // speak-list status can change between calls.
            placeholderContainer.visibility = if (hidePlaceholder()) View.GONE else View.VISIBLE
        } else {
            LPLogger.d(TAG, "mainVideo id:${switchable.identity}--type:${switchable.switchableType}")
            // Only MainItem and PPT types are placed here; any other type is logged and ignored.
            if (switchable.switchableType == SwitchableType.MainItem || switchable.switchableType == SwitchableType.PPT) {
                var hasPPT = false
                // PPT presence is checked before the container is cleared, because clearing
                // removes the evidence needed to restore PPT to max screen.
                for (index in 0 until videoContainer.childCount) {
                    val view = videoContainer.getChildAt(index)
                    if (view is PPTView) {
                        hasPPT = true
                        break
                    }
                }
                videoContainer.removeAllViews()
                if (hasPPT && !routerViewModel.ppt.isClosingByExtCamera) {
                    // 复原成ppt最大化
                    routerViewModel.ppt.switchToMaxScreen()
                }
                LPLogger.d(TAG, "addView mainContainer ,id:${switchable.identity}--type:${switchable.switchableType}")
                // Only a MainItem becomes mainVideoItem and sets isMainVideoExist; a PPT item
                // leaves both as they were.
                if (switchable.switchableType == SwitchableType.MainItem) {
                    routerViewModel.mainVideoItem = switchable
                    isMainVideoExist = true
                }
                if (isInDiscussMode(routerViewModel)) {
                    // 讨论模式交给发言列表
                    routerViewModel.switch2SpeakList.value = switchable
                } else if (isLiveEETemplate2NotLiveWall(routerViewModel)) {
                    // EE Template2 非直播墙交给发言列表
                    routerViewModel.switch2SpeakList.value = switchable
                } else {
                    // -1 is MATCH_PARENT, so the item's view fills the container in both
                    // dimensions.
                    videoContainer.addView(switchable.getView(), -1, -1)
                }

                // The placeholder stays visible under a MainItem unless hidePlaceholder says
                // otherwise. A PPT item always hides it.
                placeholderContainer.visibility = if (switchable.switchableType == SwitchableType.MainItem && !hidePlaceholder()) View.VISIBLE else View.GONE
            }
        }
    }

    open fun removeSwitchable(switchable: Switchable) {
        // The placeholder is never removed, so the area always has a fallback to show.
        if (switchable.isPlaceholderItem()) {
            return
        }
        switchable.removeSwitchableFromParent()
        if (switchable.isInFullScreen()) {
            switchable.switchToFullScreen(false)
        }
        isMainVideoExist = false

        // With videoContainer empty, the removed item's own status decides. A main video hands its
        // stream to the placeholder via replaceVideoSync, and the placeholder becomes main; a
        // max-screen item returns PPT to max screen locally.
        if (videoContainer.childCount == 0) {
            when (switchable.switchableStatus) {
                SwitchableStatus.MainVideo -> {
                    placeholderItem.replaceVideoSync(switchable)
                    routerViewModel.mainVideoItem = placeholderItem
                    showPresenterLeave()
                }
                SwitchableStatus.MaxScreen -> {
                    routerViewModel.ppt.switch2MaxScreenLocal()
                }
                else -> {
                    LPLogger.e(TAG, "removeSwitch error")
                }
            }
        } else {
            // With views still present, PPT's status decides instead. PPT in the speak list is
            // restored to max screen only when the removed item was the max-screen one.
            when (routerViewModel.ppt.pptStatus) {
                SwitchableStatus.MainVideo -> {
                    placeholderItem.replaceVideoSync(switchable)
                    routerViewModel.mainVideoItem = placeholderItem
                    showPresenterLeave()
                }
                SwitchableStatus.SpeakList -> {
                    // 移除最大化的视频时，ppt恢复最大化
                    if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                        routerViewModel.ppt.switch2MaxScreenLocal()
                    }
                }
                else -> {
                    LPLogger.e(TAG, "removeSwitch error")
                }
            }
        }
        // Marks the item as detached from every area so that later status checks do not treat it
        // as shown.
        switchable.switchableStatus = SwitchableStatus.None
    }

    /**
     * Observers registered with observeForever do not stop with the view, so each is removed here
     * alongside the placeholder's cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        placeholderItem.onRemove()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        routerViewModel.classEnd.removeObserver(classEndObserver)
        routerViewModel.removeMainVideo.removeObserver(removeMainVideoObserver)
        routerViewModel.switch2MainVideo.removeObserver(switch2MainVideoObserver)
        routerViewModel.actionAutoMainVideo2FullScreen.removeObserver(autoSwitch2FullScreen)
    }

    companion object {
        /**
         * Returns a fresh instance with no arguments; all state comes from routerViewModel once
         * attached.
         */
        fun newInstance() = BaseMainVideoFragment()
    }
}
