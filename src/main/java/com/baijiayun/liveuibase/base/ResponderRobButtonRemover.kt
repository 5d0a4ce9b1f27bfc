package com.baijiayun.liveuibase.base

/**
 * String callback that removes the responder rob button from its container; the string is ignored.
 */
internal class ResponderRobButtonRemover(private val activity: LiveRoomActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.responderButtonContainer?.removeView(activity.responderRobButton)
    }
}
