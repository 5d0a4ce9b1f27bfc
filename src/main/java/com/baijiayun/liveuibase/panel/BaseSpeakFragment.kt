/*
 * Keeps a container of local and remote speaker windows in step with live-room events sent through
 * routerViewModel. When actionNavigateToMain emits true, initSuccess subscribes to router streams
 * for remote media, local audio and video, presenter, awards, class end, kick-out and broadcast
 * status. Most events find or create a LocalItem or RemoteItem by identity, ask positionHelper for
 * a list of ItemActions, and hand that list to takeItemActions, which adds, removes or maximises
 * windows in the container or the main video slot. Teacher extension streams can skip the list and
 * replace the PPT through handleExtMedia, with the current extension window kept in
 * routerViewModel.extCameraData. Observers registered with observeForever are held in lazy fields
 * so that onDestroyView can remove the same instances.
 */
package com.baijiayun.liveuibase.panel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.bjyutils.kt.getEncodePhoneNumber
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Playable
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.SpeakItem
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass
import com.baijiayun.liveuibase.utils.isInDiscussMode
import com.baijiayun.liveuibase.utils.isLiveEETemplate2NotLiveWall
import com.baijiayun.liveuibase.utils.observeNonNull
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.SpeakViewModel

abstract class BaseSpeakFragment : BasePadFragment() {

    /**
     * Tag passed to every LPLogger call in this class.
     */
    val TAG = "LPSpeakQueueViewModel"
    /**
     * 状态管理VM
     */
    private val speakViewModel by lazy {
        // Built through a factory so the view model receives routerViewModel; it is used only by
        // navigateToMainObserver, which calls subscribe after initSuccess.
        ViewModelProvider(this, BaseViewModelFactory{
            SpeakViewModel(routerViewModel)
        }).get(SpeakViewModel::class.java)
    }

    /**
     * 位置管理辅助类
     */
    protected val positionHelper by lazy { ItemPositionHelper() }

    /**
     * Resolved from routerViewModel on first use and cached for the rest of the fragment's life.
     */
    private val liveRoom by lazy {
        routerViewModel.liveRoom
    }

    /**
     * 监听被踢出,移除各窗口的生命周期监听
     */
    private val kickOutObserver by lazy {
        // On a non-null kick-out event, every tracked speak item that is a LifecycleObserver is
        // detached from the fragment lifecycle; the items stay in positionHelper.
        Observer<Unit>{
            it?.let {
                positionHelper.speakItems.forEach { speakItem ->
                    if (speakItem is LifecycleObserver) {
                        lifecycle.removeObserver(speakItem)
                    }
                }
            }
        }
    }
    /**
     * 主动结束屏幕共享 回主页面时 重置LocalItem的onStop状态
     */
    private val screenShareEndBackstageObserver by lazy {
        Observer<Unit>{
            it?.let {
                // The local window is keyed by the current user's id; if it is missing or not a
                // LocalItem, the safe cast gives null and nothing is reset.
                val localItem = positionHelper.getSpeakItemByIdentity(liveRoom.currentUser.userId) as? LocalItem
                localItem?.resetOnStopState()
            }
        }
    }

    /**
     * Media id of the last audio-only stream started with playAudio, so the same stream can be
     * closed when its audio turns off; empty until the first such stream.
     */
    private var audioMediaId = ""

    /**
     * Runs each time actionNavigateToMain emits true, before speakViewModel.subscribe; it wires
     * every router stream this fragment reacts to.
     */
    open fun initSuccess() {
        positionHelper.setRouterListener(routerViewModel)
        /**
        处理播放状态通知
         */
        routerViewModel.notifyRemotePlayableChanged.observeForever(
            remotePlayableObserver
        )
        /**
         * 处理主讲人变化通知
         */
        routerViewModel.notifyPresenterChange.observeForever(
            presenterChangeObserver
        )
        // The boolean picks attach or detach for the local camera only.
        routerViewModel.actionAttachLocalVideo.observeNonNull(
            this
        ) { result ->
            if (result) {
                attachLocalVideo()
            } else {
                detachLocalVideo()
            }
        }
        /**
         * 附加自己的画面
         */
        routerViewModel.actionAttachLocalAVideo.observeNonNull(
            this
        ) { result ->
            if (result) {
                attachLocalAVideo()
            } else {
                detachLocalAVideo()
            }
        }
        // The pair is (video on, audio on), passed straight to the two-argument form.
        routerViewModel.notifyLocalPlayableChanged.observeNonNull(
            this
        ) { pair ->
            pair?.let {
                notifyLocalPlayableChange(it.first, it.second)
            }
        }
        /**
         * 自己开启关闭音频的结果
         */
        routerViewModel.notifyLocalPlayableAudioChanged.observeNonNull(
            this
        ) {
            it?.run {
                notifyLocalPlayableAudioChange(it)
            }
        }
        // The single-boolean form leaves the audio state to recorder.isAudioAttached.
        routerViewModel.notifyLocalVideoChanged.observeNonNull(
            this
        ) {
            it?.run {
                notifyLocalPlayableChange(it)
            }
        }
        /**
         * 附加自己麦克风
         */
        routerViewModel.actionAttachLocalAudio.observeNonNull(this) {
            attachLocalAudio()
        }
        /**
         * 切换到列表窗口
         */
        routerViewModel.switch2SpeakList.observeForever(
            switch2SpeakObserver
        )
        // When anything other than a speak item goes full screen, the current child count is
        // published again so listeners of speakListCount see the container size.
        routerViewModel.switch2MaxScreen.observeNonNull(this) {
            if (it.switchableType != SwitchableType.SpeakItem) {
                routerViewModel.speakListCount.value = container.childCount
            }
        }

        routerViewModel.notifyCloseRemoteVideo.observeNonNull(
            this
        ) { remoteItem ->
            remoteItem?.run {
                closeRemoteVideo(this)
            }
        }
        /**
         * 处理奖杯通知
         */
        routerViewModel.notifyAward.observeNonNull(this) { awardModel ->
            awardModel?.run {
                // A cached award snapshot replays every recorded count onto the windows that
                // exist; users without a window are skipped.
                if (isFromCache && value.recordAward != null) {
                    val awardUsers = value.recordAward
                    for ((key, value) in awardUsers) {
                        val playableItem = positionHelper.getPlayableItemByUserNumber(key)
                        playableItem?.run {
                            notifyAwardChange(value.count)
                        }
                    }
                } else {
                    // A target of "-1" ends handling of this award event.
                    if (value.to == "-1") {
                        return@run
                    }
                    val item: Playable? = positionHelper.getPlayableItemByUserNumber(value.to)
                    val awardUsers = value.recordAward
                    val awardUser = awardUsers?.get(value.to)
                    // The target has no window, so only the award announcement is possible; if the
                    // user is not found and the local user is a teacher or assistant, nothing
                    // happens.
                    if (item == null) {
                        val user = getUser(value.to)
                        if (user == null) {
                            if (routerViewModel.liveRoom.isTeacherOrAssistant) return@run
                        }
                        // The announcement goes ahead for a user in the current user's group, or
                        // for anyone when group-limited publishing is off.
                        if ((user != null && user?.group == liveRoom.currentUser.group)
                            || !routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()
                        ) {
                            // It is then shown only if others' awards may be displayed or the
                            // award is for the current user; for example, with
                            // enableShowOthersAward false, an award to another student is not
                            // announced.
                            if (routerViewModel.liveRoom.partnerConfig.enableShowOthersAward || value.to == liveRoom.currentUser.number) {
                                // The name comes from the online user, then from the award record,
                                // then an empty string, and is passed through
                                // getEncodePhoneNumber.
                                routerViewModel.action2Award.value = getEncodePhoneNumber(
                                    user?.name ?: awardUser?.name ?: ""
                                ) to this
                            }
                        }
                    } else {
                        // A missing record entry sets the window's badge count to 0.
                        item.notifyAwardChange(awardUser?.count ?: 0)
                        if (item.user?.group == liveRoom.currentUser.group || !routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                            if (routerViewModel.liveRoom.partnerConfig.enableShowOthersAward || value.to == liveRoom.currentUser.number) {
                                routerViewModel.action2Award.value =
                                    getEncodePhoneNumber(item.user.name) to this
                            }
                        }
                    }
                }
            }
        }
        routerViewModel.notifyMixModePresenterChange.observeNonNull(
            this
        ) {
            it.let {
                // Mix-mode presenter names are applied only while mix mode is on, to the
                // mixed-stream window whose identity is "-1".
                if (!routerViewModel.liveRoom.speakQueueVM.isMixModeOn) {
                    return@observeNonNull
                }
                val item = positionHelper.getSpeakItemByIdentity("-1")
                if (item is RemoteItem && it.name != null) {
                    item.refreshUserName(it.name, it.type)
                }
            }
        }

        //课程结束后
        routerViewModel.classEnd.observeForever(
            classEndObserver
        )
        routerViewModel.kickOut.observeForever(
            kickOutObserver
        )
        //主动结束屏幕共享 回主页面时 重置LocalItem状态
        routerViewModel.screenShareEndBackstage.observeForever(
            screenShareEndBackstageObserver
        )
        // Broadcast status changes turn local media off and restore it later through
        // broadcastStatusObserver.
        routerViewModel.broadcastStatus.observeForever(
            broadcastStatusObserver
        )
    }

    /**
     * 根据码号获取用户信息
     */
    open fun getUser(userNumber: String): IUserModel? {
        // The current user is answered locally and others come from the online user list, which
        // can give null for a user who is not online.
        return if (liveRoom.currentUser.number == userNumber) {
            liveRoom.currentUser
        } else liveRoom.onlineUserVM.getUserByNumber(userNumber)
    }

    /**
     * Helper bookkeeping is cleared before the views, and the list count drops to 0.
     */
    open fun showClassEnd() {
        //清空所有的窗口
        positionHelper.removeAllItem()
        container.removeAllViews()
        routerViewModel.speakListCount.value = 0
    }

    /**
     * 处理主讲人变化的通知
     */
    open fun notifyPresenterChange(pair: Pair<String, IMediaModel>?) {
        pair?.let {
            var list: List<ItemPositionHelper.ItemAction>? = null
            var speakItem: SpeakItem?
            val userId = it.first
            //当主讲人为空的时候
            if (TextUtils.isEmpty(userId)) {
                // An empty presenter id means there is no presenter, so the helper computes
                // actions for a null item.
                list = positionHelper.processPresenterChangeItemActions(null)
                //若当前是扩展摄像头画面关闭PPT 关闭扩展摄像头画面
                if (routerViewModel.ppt.closeByExtCamera
                    && routerViewModel.extCameraData.value?.second != null
                    && !routerViewModel.extCameraData.value?.first.isNullOrEmpty()
                ) {
                    closeExtMedia()
                }
            } else {
                // An existing window is reused; otherwise one is created, remote for another user
                // and local for the current user.
                speakItem = positionHelper.getSpeakItemByIdentity(userId)
                //主讲人窗口为空时创建
                if (speakItem == null && routerViewModel.liveRoom.currentUser.userId != userId) {
                    // createRemotePlayableItem gives null before the room is initialised, in which
                    // case the helper receives null.
                    speakItem = createRemotePlayableItem(it.second)
                    list = positionHelper.processPresenterChangeItemActions(speakItem)
                } else if (speakItem == null && routerViewModel.liveRoom.currentUser.userId == userId) {
                    createLocalPlayableItem()?.run {
                        // A new local presenter window uses its own helper rule and is refreshed
                        // at once; if no local item could be created, list stays null and no
                        // action runs.
                        list = positionHelper.processUnActiveLocalPresenterItemActions(this)
                        refreshPlayable()
                    }
                } else {
                    list = positionHelper.processPresenterChangeItemActions(speakItem)
                }
            }
            list?.apply {
                // checkPresenter is true so that addSwitchable may drop the old presenter's local
                // media.
                takeItemActions(this, true)
            }
        }
    }

    /**
     * 处理远端音视频通知
     */
    open fun notifyRemotePlayableChange(mediaModel: IMediaModel?) {
        mediaModel?.let {
            // The identity is the user id by default and changes only for extension sources.
            var identity = it.user.userId
            //课前预览在老师后台听录播。
            if (it.isWarmingUpVideo && enableVideoPreviewBeforeClass(routerViewModel)) {
                return
            }
            // Mixed streams skip the extension and audio-only handling and go straight to the
            // window update below.
            if (!it.isMixedStream) {
                //老师扩展视频(摄像头、桌面、音视频) UI显示
                val isAssistantCamera = it.mediaSourceType == LPConstants.MediaSourceType.ExtCamera
                        || it.mediaSourceType == LPConstants.MediaSourceType.ExtScreenShare
                        || it.mediaSourceType == LPConstants.MediaSourceType.ExtMedia
                // Extension sources get a "_1" suffix so they sit beside the user's own camera
                // window; for example, user "123" sharing an extension camera has identity
                // "123_1".
                if (isAssistantCamera) identity = it.user.userId + "_" + 1
                //老师扩展视频(摄像头、桌面、音视频)替换PPT
                val isAssistantCameraReplacePPT =
                    routerViewModel.liveRoom.templateType == LPConstants.TemplateType.DOUBLE_CAMERA && !routerViewModel.liveRoom.partnerConfig.enableShowPPTWithAssistCameraOn &&
                            it.user.type == LPConstants.LPUserType.Teacher
                val mediaCanExtend =
                    supportExtMedia() && isAssistantCameraReplacePPT && isAssistantCamera
                //纯音频媒体（无视频的 ExtMedia 或 Media）
                val MP3ShowVideo = (!it.isVideoOn && (it.mediaSourceType == LPConstants.MediaSourceType.ExtMedia || it.mediaSourceType == LPConstants.MediaSourceType.Media))
                if (MP3ShowVideo) {
                    if (it.isAudioOn) {
                        // With audio on, a PPT-replacing source is passed to handleExtMedia
                        // without replaying only when the stored extension window matches this
                        // identity and source and the PPT is closing by the extension camera.
                        if (mediaCanExtend) {
                            val videoData = routerViewModel.extCameraData.value?.second
                            val canExtend =
                                (videoData is RemoteItem && videoData.getIdentity() == identity && videoData.getMediaSourceType() == it.mediaSourceType)
                                        && routerViewModel.ppt.isClosingByExtCamera
                            if (canExtend) {
                                handleExtMedia(it, false)
                            }
                        } else {
                            // Otherwise any matching remote window for this source is removed,
                            // because audio-only media is played without a window.
                            var itemToRemove: SpeakItem? =
                                positionHelper.getSpeakItemByIdentity(identity)
                            val canRemove =
                                (itemToRemove is RemoteItem && itemToRemove.getIdentity() == identity && itemToRemove.getMediaSourceType() == it.mediaSourceType)
                            if (itemToRemove != null && canRemove) {
                                val list = positionHelper.removeSpeakItem(itemToRemove)
                                takeItemActions(list, false)
                            }
                        }
                        // Audio is played directly and its id remembered; returning here keeps a
                        // window from being created.
                        routerViewModel.liveRoom.player.playAudio(it.mediaId)
                        audioMediaId = it.mediaId
                        return
                    } else if (it.mediaId == audioMediaId) {
                        routerViewModel.liveRoom.player.playAVClose(it.mediaId)
                    }
                }
                // Video that replaces the PPT is shown through the extension path, not as a list
                // window.
                if (mediaCanExtend) {
                    handleExtMedia(it)
                    return
                }
            }
            var item = positionHelper.getSpeakItemByIdentity(identity)
            LPLogger.d(
                TAG, "remotePlayable identity=" + identity + ", item is null, " + (item == null) + ", " +
                        it.user.name + "--" + it.mediaId + "--" + it.isVideoOn + "--" + it.isAudioOn
            )
            // A missing window is created; before room initialisation it stays null, and the block
            // below is skipped.
            if (item == null) {
                item = createRemotePlayableItem(it)
            }
            //更新RemoteItem
            (item as RemoteItem?)?.run {
                this.mediaModel = it
                refreshPlayable()
                // Both tracks off means the window should leave the layout even if the user closed
                // the video.
                val speakClose: Boolean = !hasAudio() && !hasVideo()
                //用户手动关闭时不更新RemoteItem
                if (!isVideoClosedByUser || speakClose) {
                    val list = positionHelper.processItemActions(this)
                    takeItemActions(list, true)
                }
            }
        }
    }

    /**
     * 处理本地音视频变化的通知
     */
    open fun notifyLocalPlayableChange(isVideoOn: Boolean, isAudioOn: Boolean? = null) {
        // The local window is keyed by the current user's id.
        var item = positionHelper.getSpeakItemByIdentity(routerViewModel.liveRoom.getCurrentUser().getUserId())
        // A null isAudioOn falls back to whether the recorder has audio attached.
        val audioOn = isAudioOn ?: liveRoom.recorder.isAudioAttached
        //本地窗口不存在时创建
        if (item == null && (isVideoOn || audioOn || routerViewModel.speakApplyStatusValue == 2)) {
            item = createLocalPlayableItem()
        }

        (item as? LocalItem)?.run {
            // shouldStreamVideo follows isVideoOn; the no-argument refresh is used when the caller
            // gave no audio state.
            shouldStreamVideo = isVideoOn
            if (isAudioOn == null) {
                refreshPlayable()
            } else {
                refreshPlayable(isVideoOn, isAudioOn)
            }
            val list = positionHelper.processItemActions(this)
            // Local changes pass checkPresenter false, so they never detach the presenter's media.
            takeItemActions(list, false)
        }
    }

    /**
     * 处理本地音频变化的通知
     */
    open fun notifyLocalPlayableAudioChange(isAudioOn: Boolean) {
        // The window must exist, or be created here, before audio is published or detached.
        var item = positionHelper.getSpeakItemByIdentity(routerViewModel.liveRoom.getCurrentUser().getUserId())
        //本地窗口不存在时创建
        if (item == null && (isAudioOn || routerViewModel.speakApplyStatusValue == 2)) {
            item = createLocalPlayableItem()
        }
        val localItem = item as? LocalItem
        localItem?.run {
            if (isAudioOn) {
                // Turning audio on publishes first and then attaches the microphone; turning it
                // off only detaches audio.
                routerViewModel.liveRoom.recorder.publish()
                routerViewModel.liveRoom.recorder.attachAudio()
            } else {
                routerViewModel.liveRoom.recorder.detachAudio()
            }
            val list = positionHelper.processItemActions(this)
            takeItemActions(list, false)
        }
    }

    /**
     * Hook for subclasses: returning false makes mediaCanExtend false, so extension media is shown
     * as a normal list window.
     */
    open fun supportExtMedia() = true

    /*
     * 处理老师端扩展视频:( mediaSourceType = ExtCamera || ExtScreenShare || ExtMedia )
     *
     * @params mediaModel
     * @params isPlay 更新标识
     */
    private fun handleExtMedia(mediaModel: IMediaModel, isPlay: Boolean = true) {
        // The stored extension window is reused when the same user sends again; otherwise the old
        // one is detached and a new maximised RemoteItem is stored with its owner's id.
        var extendPlayableItem: RemoteItem?
        val pptView = routerViewModel.ppt
        var item: Switchable? = null
        if (mediaModel.user.userId == routerViewModel.extCameraData.value?.first) {
            item = routerViewModel.extCameraData.value?.second
        } else {
            //用新的扩展视频替换已有扩展视频
            routerViewModel.extCameraData.value?.second?.removeSwitchableFromParent()
            val createExtendPlayableItem = createRemotePlayableItem(mediaModel) as RemoteItem
            //默认最大化
            createExtendPlayableItem.switchableStatus = SwitchableStatus.MaxScreen
            routerViewModel.extCameraData.value =
                mediaModel.user.userId to createExtendPlayableItem
            item = createExtendPlayableItem
        }
        extendPlayableItem = item as RemoteItem
        // With video on and the PPT not yet closed by the extension camera, the window is marked
        // open, the PPT state is synced into it, and the PPT is closed.
        if (mediaModel.isVideoOn) {
            if (!pptView.closeByExtCamera) {
                extendPlayableItem.videoCloseByUser = false
                pptView.isClosingByExtCamera = true
                //扩展视频关闭PPT
                extendPlayableItem.syncPPTExtCamera(pptView)
                pptView.closePPTbyExtCamera()
            }
        } else {
            // With video off, closePPTbyExtCamera is called if the flag was not yet set, then both
            // flags are cleared, the PPT is synced back from the item and the item is detached.
            if (!pptView.closeByExtCamera) {
                pptView.closePPTbyExtCamera()
            }
            pptView.isClosingByExtCamera = false
            pptView.closeByExtCamera = false
            pptView.syncPPTExtCamera(item)
            item.removeSwitchableFromParent()
        }
        // isPlay false, from the audio-only path, leaves the item's media model and playback as
        // they were.
        if (isPlay) {
            extendPlayableItem.mediaModel = mediaModel
            extendPlayableItem.refreshPlayable()
        }
    }

    /**
     * 清除PlayableItem 删除停止拉流
     */
    private fun closeExtMedia() {
        // Follows the video-off reset in handleExtMedia and also stops streaming for a RemoteItem;
        // extCameraData itself is left set.
        routerViewModel.extCameraData.value?.second?.run {
            val pptView = routerViewModel.ppt
            if (!pptView.closeByExtCamera) pptView.closePPTbyExtCamera()
            pptView.isClosingByExtCamera = false
            pptView.closeByExtCamera = false
            pptView.syncPPTExtCamera(this)
            removeSwitchableFromParent()
            (this as? RemoteItem)?.stopStreaming()
        }

    }

    /**
     * 添加窗口
     */
    open fun addSwitchable(switchable: Switchable, index: Int = -1, checkPresenter: Boolean = false) {
        // Main items go to the main video slot and others to the list; the count is published in
        // both cases.
        LPLogger.d(TAG, "add id:${switchable.identity}--type:${switchable.switchableType}")
        // Discuss mode keeps main items in the list like any other window.
        if (switchable.switchableType == SwitchableType.MainItem && !isInDiscussMode(
                routerViewModel
            )
        ) {
            // 移除主画面的占位视图
            if (routerViewModel.mainVideoItem?.isPlaceholderItem == true) {
                (routerViewModel.mainVideoItem as PlaceholderItem).onRemove()
            }
            //关闭老师的画面
            if (checkPresenter && routerViewModel.liveRoom.partnerConfig.enableAutoCloseOldPresenterMedia) {
                if (TextUtils.equals(
                        routerViewModel.mainVideoItem?.identity,
                        routerViewModel.liveRoom.currentUser.userId
                    )
                ) {
                    detachLocalAVideo()
                }
            }
            // In this template the item that already is the main video is added to the list; any
            // other item takes over the main slot.
            if (isLiveEETemplate2NotLiveWall(routerViewModel)) {
                if (switchable == routerViewModel.mainVideoItem) {
                    //加入列表
                    addView(switchable.view, index, switchable)
                } else {
                    //移到主视频位替换原主视频
                    switchable.replaceVideoSync(routerViewModel.mainVideoItem)
                    routerViewModel.mainVideoItem = switchable
                }
            } else {
                //移到主视频位置
                switchable.replaceVideoSync(routerViewModel.mainVideoItem)
                routerViewModel.mainVideoItem = switchable
            }
        } else {
            /**
             * add to list
             */
            addView(switchable.view, index, switchable)
        }
        //添加窗口完成之后、回调当前speakListCount
        routerViewModel.speakListCount.value = container.childCount
    }

    /**
     * 由 container 窗口进行添加子视图
     */
    open fun addView(child: View, index: Int = -1, switchable: Switchable) {
        LPLogger.d(
            TAG,
            "addView speakContainer:${switchable.switchableType}---${switchable.switchableStatus}---${switchable.identity}"
        )
        // Index -1 appends at the end of the container.
        if (index == -1) {
            container.addView(child, getSpeakLayoutParams())
        } else {
            var realIndex = index
            // When the PPT is the main video or was closed by an extension camera, positions shift
            // down by one and are capped at childCount; for example, index 3 with the PPT as main
            // video and 1 child becomes 2 and then 1.
            if (routerViewModel.ppt.pptStatus == SwitchableStatus.MainVideo || routerViewModel.ppt.closeByExtCamera)
                --realIndex
            if (container.childCount < realIndex) realIndex = container.childCount
            container.addView(child, realIndex, getSpeakLayoutParams())
        }
    }

    /**
     * 移除可操作窗口
     */
    open fun removeSwitchable(switchable: Switchable) {
        LPLogger.d(TAG, "remove id:${switchable.identity}")
        //先找到再移除
        val index = container.indexOfChild(switchable.view)
        if (index == -1) {
            switchable.removeSwitchableFromParent()
            //顺便从主画面移除
            routerViewModel.removeMainVideo.value = switchable
        } else {
            container.removeView(switchable.view)
        }
        routerViewModel.speakListCount.value = container.childCount
    }

    /**
     * 强制更改PlayableItem的状态
     */
    private fun closeRemoteVideo(remoteItem: RemoteItem) {
        // The helper computes actions for a window the user closed, and they run without the
        // presenter check.
        val actions = positionHelper.processUserCloseAction(remoteItem)
        takeItemActions(actions, false)
    }

    /**
     * 创建一个Local的PlayableItem
     */
    open fun createLocalPlayableItem(): LocalItem? {
        LPLogger.d(TAG, "createLocalPlayableItem")
        var item: LocalItem? = null
        // Before the room is initialised no item is made and callers get null; otherwise the award
        // badge is seeded, keep-alive comes from the subclass hook, and the item joins the
        // fragment lifecycle.
        if (routerViewModel.isLiveRoomInitialized) {
            item = LocalItem(container, routerViewModel).apply {
                notifyAwardChange(getAwardCount(liveRoom.currentUser.number))
                forceKeepAlive = forceKeepAlive()
            }
            lifecycle.addObserver(item)
        }
        return item
    }

    /**
     * Default for the LocalItem keep-alive flag; subclasses can override it.
     */
    open fun forceKeepAlive() = false

    /**
     * 创建一个Remote的PlayableItem
     */
    private fun createRemotePlayableItem(iMediaModel: IMediaModel): RemoteItem? {
        // Like createLocalPlayableItem, null before room initialisation; the award badge is seeded
        // from the media user's number.
        var item: RemoteItem? = null
        if (routerViewModel.isLiveRoomInitialized) {
            item = RemoteItem(
                container,
                iMediaModel,
                routerViewModel
            ).apply { notifyAwardChange(getAwardCount(iMediaModel.user.number)) }
            lifecycle.addObserver(item)
        }
        return item
    }

    /**
     * 执行Item的操作
     */
    open fun takeItemActions(actions: List<ItemPositionHelper.ItemAction>?, checkPresenter: Boolean = false) {
        //根据上一步计算结果 分别执行相应操作
        LPLogger.d(TAG, "takeItemActions:${actions?.size}")
        // Actions run in the order the helper returned them.
        actions?.forEach {
            when (it.action) {
                ItemPositionHelper.ActionType.ADD -> {
                    val switchable = it.speakItem as Switchable
                    // An ADD first detaches the view from its current parent, since an Android
                    // view can have only one parent.
                    switchable.removeSwitchableFromParent()
                    addSwitchable(switchable, it.value, checkPresenter)
                }
                // REMOVE and CLEAR differ only in the isClear flag given to remote items.
                ItemPositionHelper.ActionType.REMOVE -> itemOnRemove(it, false)
                ItemPositionHelper.ActionType.CLEAR -> itemOnRemove(it, true)
                ItemPositionHelper.ActionType.FULLSCREEN -> (it.speakItem as Switchable).switchToMaxScreen()
                else -> {
                }
            }
        }


    }

    /**
     * 执行移除 ActionType.REMOVE 或者 ActionType.CLEAR
     */
    private fun itemOnRemove(it: ItemPositionHelper.ItemAction, isClear: Boolean) {
        // Item-specific teardown runs first; the lifecycle observer is dropped only when the
        // helper no longer tracks the item, and then the view is removed from the list or main
        // slot.
        it.speakItem.run {
            if (this is LocalItem) {
                onRemove()
            } else if (this is RemoteItem) {
                onRemove(isClear)
            }
            if (this is LifecycleObserver) {
                if (!positionHelper.speakItems.contains(this))
                    lifecycle.removeObserver(this)
            }
            this as Switchable
            removeSwitchable(this)
        }
    }

    /**
     * Local (video, audio) attachment saved when a broadcast starts, restored and cleared
     * afterwards.
     */
    private var beforeAVStatus: Pair<Boolean, Boolean>? = null
    private val broadcastStatusObserver by lazy {
        object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                // For a teacher or assistant, a true status saves the current state and turns
                // local media off; any other status restores a saved state once, and does nothing
                // when none was saved.
                if (it == true && routerViewModel.liveRoom.isTeacherOrAssistant) {
                    beforeAVStatus =
                        routerViewModel.liveRoom.recorder.isVideoAttached to routerViewModel.liveRoom.recorder.isAudioAttached
                    notifyLocalPlayableChange(false, false)
                } else if (beforeAVStatus != null) {
                    beforeAVStatus?.let {
                        notifyLocalPlayableChange(it.first, it.second)
                    }
                    beforeAVStatus = null
                }
            }
        }
    }

    /**
     * Class end clears all windows.
     */
    private val classEndObserver by lazy {
        Observer<Unit>{
            showClassEnd()
        }
    }
    /**
     * Forwards presenter changes, including null, to notifyPresenterChange.
     */
    private val presenterChangeObserver by lazy {
        Observer<Pair<String, IMediaModel>>{
            notifyPresenterChange(it)
        }
    }
    /**
     * Forwards remote media changes, including null, to notifyRemotePlayableChange.
     */
    private val remotePlayableObserver by lazy {
        Observer<IMediaModel>{
            notifyRemotePlayableChange(it)
        }
    }
    /**
     * Only true triggers setup; it runs initSuccess before speakViewModel.subscribe.
     */
    private val navigateToMainObserver by lazy {
        Observer<Boolean>{
            if (it == true) {
                initSuccess()
                speakViewModel.subscribe()
            }
        }
    }
    private val switch2SpeakObserver by lazy {
        // Returns a window to the list at the helper's position; it is skipped once the fragment
        // has no context.
        Observer<Switchable>{
            it?.run {
                if (context == null) return@run
                LPLogger.d(TAG, "switch2SpeakObserver:${identity},type:${it.switchableType}")
                it.removeSwitchableFromParent()
                val index = positionHelper.getItemSwitchBackPosition(it as SpeakItem)
                // A local window returns only with video attached; a remote one needs audio,
                // video, keep-alive or presenter video; any other type always returns.
                if (this is LocalItem) {
                    //隐藏本地视频画面后不加入列表
                    if (routerViewModel.liveRoom.recorder.isVideoAttached) {
                        addSwitchable(this, index)
                    }
                } else if (this is RemoteItem) {
                    //无音视频且不保活时不加入列表
                    if (hasAudio() || hasVideo() || isKeepAlive || isPresenterVideo) {
                        addSwitchable(this, index)
                    }
                } else {
                    addSwitchable(this, index)
                }
            }
        }
    }
    /**
     * Container from the subclass, fetched on first use and then fixed.
     */
    private val container by lazy { getSpeakContainer() }
    /**
     * 获取奖杯数量显示奖杯图片
     * @param number 此用户的码号
     */
    fun getAwardCount(number: String?): Int {
        // The award count comes from routerViewModel.awardRecord by user number; a null number or
        // no record gives 0.
        return routerViewModel.awardRecord[number]?.count ?: 0
    }

    /**
     * 作为RemoteItem和LocalItem的容器
     */
    abstract fun getSpeakContainer(): ViewGroup

    /**
     * Default list item params: wrap content in both directions inside a ConstraintLayout.
     */
    open fun getSpeakLayoutParams(): ViewGroup.LayoutParams =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

    override fun init(view: View) {
        // The list count starts at 0 on entering the classroom.
        routerViewModel.speakListCount.value = 0 //进教室后初始化为0
    }

    override fun observeActions() {
        super.observeActions()
        // Only the navigation observer is registered here; everything else waits for initSuccess.
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }


    /**
     * Removes each forever observer this class registered, then clears the root view's children.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.kickOut.removeObserver(kickOutObserver)
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        routerViewModel.notifyRemotePlayableChanged.removeObserver(
            remotePlayableObserver
        )
        routerViewModel.notifyPresenterChange.removeObserver(
            presenterChangeObserver
        )
        routerViewModel.classEnd.removeObserver(classEndObserver)
        routerViewModel.switch2SpeakList.removeObserver(
            switch2SpeakObserver
        )
        routerViewModel.screenShareEndBackstage.removeObserver(
            screenShareEndBackstageObserver
        )
        routerViewModel.broadcastStatus.removeObserver(
            broadcastStatusObserver
        )
        (view as ViewGroup).removeAllViews()
    }

}
