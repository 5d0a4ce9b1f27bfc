/*
 * Tracks pending speak invitations in the router, keyed by the target user ID.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPSpeakInviteModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class SpeakInviteObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<LPSpeakInviteModel>(liveRoomViewModel) {

    override fun onNext(t: LPSpeakInviteModel) {
        // An invite value of 1 adds the target; any other value removes it and sends its ID with
        // false to the timeout field.
        if (t.invite == 1) liveRoomViewModel.routerViewModel.invitingUserIds.add(t.to) else {
            liveRoomViewModel.routerViewModel.invitingUserIds.remove(t.to)
            liveRoomViewModel.routerViewModel.timeOutStart.value = Pair(t.to, false)
        }
    }

}
