package com.baijiayun.liveuibase.base

import android.view.View

/**
 * Long-valued callback that hides the activity's message wall text view if it exists; the value
 * itself is ignored.
 */
internal class MsgWallTextViewHider(private val activity: LiveRoomActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.msgWallTextView?.visibility = View.GONE
    }
}
