/*
 * Callback that posts a fixed warning text to showToast when a media apply was not agreed; agreed
 * applies post nothing.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaControlModel

class ApplyAgreedToast(private val liveRoomViewModel: LiveRoomViewModel) : Function1<IMediaControlModel, Unit> {
    override fun invoke(iMediaControlModel: IMediaControlModel) {
        if (!iMediaControlModel.isApplyAgreed) liveRoomViewModel.showToast.value = "发言人数已满，请先关闭其他人音视频"
    }
}
