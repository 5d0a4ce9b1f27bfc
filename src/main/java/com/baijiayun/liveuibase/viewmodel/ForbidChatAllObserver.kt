package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.utils.isAdmin

class ForbidChatAllObserver(private val liveRoomViewModel: LiveRoomViewModel) : BaseViewModel.DisposingObserver<LPRoomForbidChatResult>() {
    override fun onNext(t: LPRoomForbidChatResult) {
        // The first result, the room's current state sent on subscribe, is dropped; only later
        // changes reach forbidChatAllModel and the chat.
        if (liveRoomViewModel.counter == 0) {
            liveRoomViewModel.counter++
            return
        }
        liveRoomViewModel.forbidChatAllModel.value = t
        liveRoomViewModel.routerViewModel.notifyForbidChat.value = t.isForbid && !isAdmin(liveRoomViewModel.routerViewModel.liveRoom)
    }
}
