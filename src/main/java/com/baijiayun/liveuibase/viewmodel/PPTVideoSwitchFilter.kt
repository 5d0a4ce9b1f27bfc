/*
 * Predicate that ignores its input and blocks only when three conditions all hold:
 * enableSpeakUseDiscussTemplate is true, isVideoMain equals 1, and isLiveEE is true.
 */
package com.baijiayun.liveuibase.viewmodel

class PPTVideoSwitchFilter(private val liveRoomViewModel: LiveRoomViewModel) : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !liveRoomViewModel.routerViewModel.liveRoom.partnerConfig.enableSpeakUseDiscussTemplate ||
                liveRoomViewModel.routerViewModel.liveRoom.partnerConfig.isVideoMain != 1 ||
                !liveRoomViewModel.routerViewModel.isLiveEE
    }
}
