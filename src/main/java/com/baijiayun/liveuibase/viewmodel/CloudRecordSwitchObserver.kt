/*
 * Reacts to playback-process status updates by asking the live room to start cloud recording, or
 * by showing a toast saying no new recording can start now.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel
import com.baijiayun.liveuibase.base.BaseViewModel

class CloudRecordSwitchObserver(private val liveRoomViewModel: LiveRoomViewModel) : BaseViewModel.DisposingObserver<LPPlaybackProcessStatusModel>() {

    override fun onNext(lpPlaybackProcessStatusModel: LPPlaybackProcessStatusModel) {
        // Recording is requested for any status other than 2; with status 2 it is requested only
        // for a long-term class, otherwise the toast is shown.
        if (lpPlaybackProcessStatusModel.status != 2) {
            liveRoomViewModel.routerViewModel.liveRoom.requestCloudRecord(LPConstants.CloudRecordStatus.Recording)
        } else {
            if (lpPlaybackProcessStatusModel.isLongTermClass) {
                liveRoomViewModel.routerViewModel.liveRoom.requestCloudRecord(LPConstants.CloudRecordStatus.Recording)
            } else {
                liveRoomViewModel.showToast.value = "当前无法开启新录制"
            }
        }
    }
}
