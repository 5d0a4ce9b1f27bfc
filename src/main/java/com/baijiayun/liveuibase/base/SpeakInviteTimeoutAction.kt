/*
 * Callback, invoked with a Long, that withdraws the speak invitation for the user id held in the
 * pair.
 */
package com.baijiayun.liveuibase.base

import kotlin.Pair

// 计时结束后撤回对该用户的发言邀请
internal class SpeakInviteTimeoutAction(val activity: LiveRoomActivity, val entry: Pair<String, Boolean>) : (Long) -> Unit {
    /**
     * The Long argument does not affect the request; the invitation is cancelled by passing false.
     */
    override fun invoke(it: Long) {
        activity
                .routerViewModel.liveRoom
                .speakQueueVM.sendSpeakInviteReq(entry.first, false)
    }
}
