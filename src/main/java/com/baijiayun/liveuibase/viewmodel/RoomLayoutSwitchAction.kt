/*
 * Publishes each flag to actionRoomLayoutSwitch, then swaps PPT and main video with the same flag,
 * but only while the live room's isVideoInMain is false.
 */
package com.baijiayun.liveuibase.viewmodel

class RoomLayoutSwitchAction(private val liveRoomViewModel: LiveRoomViewModel) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        liveRoomViewModel.routerViewModel.actionRoomLayoutSwitch.value = it
        if (!liveRoomViewModel.routerViewModel.liveRoom.isVideoInMain) {
            liveRoomViewModel.switchPPTAndMainVideo(it!!)
        }
    }

}
