/*
 * Applies each forbid-list entry to the router's collection of chat-forbidden user numbers, using
 * the same rule as ForbidChatObserver.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class ForbidListUserObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<LPForbidUserModel>(liveRoomViewModel) {

    override fun onNext(lpForbidUserModel: LPForbidUserModel) {
        // A duration above 0 adds the number, and 0 or less removes it.
        if (lpForbidUserModel.duration > 0) liveRoomViewModel.routerViewModel.forbidChatUserNums.add(lpForbidUserModel.number) else
            liveRoomViewModel.routerViewModel.forbidChatUserNums.remove(lpForbidUserModel.number)
    }

}
