/*
 * Reacts to screen share events from ScreenShareHelper by updating the live room activity and its
 * router view model. On START, or on STOP and ERROR, a presenter user requests a PPT/video switch
 * on or off. Stopping also posts a backstage-end signal if the app is not in the foreground, and
 * it may detach local video. Dialog closing and the start flag are passed straight to the
 * activity.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.bjyutils.kt.isAppForeground
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

internal class ScreenShareStateListener(
        private val viewModel: RouterViewModel,
        private val activity: LiveRoomActivity
) : ScreenShareHelper.ScreenShareListener {


    override fun onScreenShareState(state: LPConstants.LPScreenShareState) {
        // States other than START, STOP and ERROR fall through with no action.
        if (state == LPConstants.LPScreenShareState.START) {
            // Only the presenter requests the PPT/video switch; other users skip it.
            if (viewModel.liveRoom.speakQueueVM.isPresenterUser(viewModel.liveRoom.currentUser)) {
                activity.routerViewModel.requestPPTVideoSwitch(true)
            }
        } else if (state == LPConstants.LPScreenShareState.STOP || state == LPConstants.LPScreenShareState.ERROR) {
            if (viewModel.liveRoom.speakQueueVM.isPresenterUser(viewModel.liveRoom.currentUser)) {
                activity.routerViewModel.requestPPTVideoSwitch(false)
            }
            // When the app is in the background at stop or error, screenShareEndBackstage is
            // posted Unit.
            if (!activity.isAppForeground) {
                activity.routerViewModel.screenShareEndBackstage.value = Unit
            }

            if (!activity.isVideoOnBeforeScreenShare) {// 如果开启共享屏幕前未开启视频，则自动断开视频连接
                activity.routerViewModel.actionAttachLocalVideo.value = false
            }
        }
    }

    override fun onScreenShareStop() {
        activity.closeScreenShareDialog()
    }

    /**
     * Records in doOnStartScreenShare on the router view model whether sharing is starting.
     */
    override fun doOnScreenShare(startScreenShare: Boolean) {
        activity.routerViewModel.doOnStartScreenShare = startScreenShare
    }

}
