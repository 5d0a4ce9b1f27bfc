package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.liveuibase.base.BaseViewModel

class ForbidChatAllObserver(private val liveRoomViewModel: LiveRoomViewModel) : BaseViewModel.DisposingObserver<LPRoomForbidChatResult>() {
    override fun onNext(t: LPRoomForbidChatResult) {
        // The first result that arrives while counter is 0 is dropped; only later results reach
        // forbidChatAllModel.
        if (liveRoomViewModel.counter == 0) {
            liveRoomViewModel.counter++
            return
        }
        liveRoomViewModel.forbidChatAllModel.value = t
    }
}
