/*
 * Drives the responder preparation countdown by showing the remaining count and, once the tick
 * equals prepareTime, swapping the prepare view for the responder button.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.bjyutils.query.QueryPlus
import com.baijiayun.liveuibase.R

internal class ResponderPrepareCountdownListener(private val prepareTime: Int, private val activity: LiveRoomActivity) : (Long) -> Unit {
    override fun invoke(aLong: Long) {
        // With prepareTime 3, ticks 0, 1, 2 and 3 show 3, 2, 1 and 0; at tick 3 the view is
        // removed but its text is still set to 0.
        if (aLong == prepareTime.toLong()) {
            activity.responderButtonContainer?.removeView(activity.responderPrepareView)
            activity.showResponderButton()
        }
        val queryPlus = QueryPlus.with(activity.responderPrepareView)
        queryPlus.id(R.id.responder_student_counting_down).text("${prepareTime - aLong}")
    }
}
