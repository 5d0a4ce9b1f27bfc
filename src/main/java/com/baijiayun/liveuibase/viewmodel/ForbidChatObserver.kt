/*
 * Keeps the router's collection of chat-forbidden user numbers in step with single forbid events.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IForbidChatModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class ForbidChatObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<IForbidChatModel>(liveRoomViewModel) {

    override fun onNext(t: IForbidChatModel) {
        // A positive duration adds the user's number, while a duration of 0 or less removes it.
        if (t.duration > 0) liveRoomViewModel.routerViewModel.forbidChatUserNums.add(t.forbidUser.number) else
            liveRoomViewModel.routerViewModel.forbidChatUserNums.remove(t.forbidUser.number)
    }

}
