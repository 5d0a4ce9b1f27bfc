/*
 * Observer that passes each Boolean from its stream straight to switchPPTAndMainVideo on the live
 * room view model.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.liveuibase.base.BaseViewModel

class PPTVideoInMainObserver(private val liveRoomViewModel: LiveRoomViewModel) : BaseViewModel.DisposingObserver<Boolean>() {
    override fun onNext(isVideoInMain: Boolean) {
        liveRoomViewModel.switchPPTAndMainVideo(isVideoInMain)
    }
}
