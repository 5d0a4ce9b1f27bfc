/*
 * Handles a speak-invite confirmation: the user is removed from the router's inviting list, and a
 * pair of that user ID and false goes to the timeout field.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class SpeakInviteConfirmObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<LPSpeakInviteConfirmModel>(liveRoomViewModel) {

    override fun onNext(t: LPSpeakInviteConfirmModel) {
        liveRoomViewModel.routerViewModel.invitingUserIds.remove(t.userId)
        liveRoomViewModel.routerViewModel.timeOutStart.value = Pair(t.userId, false)
    }

}
