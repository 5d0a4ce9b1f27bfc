package com.baijiayun.liveuibase.base

import android.widget.FrameLayout
import java.util.Random

/**
 * Runnable that places the responder rob button at a random spot in its container by setting
 * random left and top margins, then adds it there.
 */
internal class ShowResponderButtonRunnable(
        private val layoutParams: FrameLayout.LayoutParams,
        private val leftBound: Int,
        private val random: Random,
        private val topBound: Int,
        private val activity: LiveRoomActivity
) : Runnable {

    override fun run() {
        // nextInt(bound) returns 0 to bound-1, so a leftBound of 100 gives a margin from 0 to 99;
        // a bound of zero or less pins the margin to 0, because nextInt rejects non-positive
        // bounds.
        layoutParams.leftMargin = if (leftBound <= 0) 0 else random.nextInt(leftBound)
        layoutParams.topMargin = if (topBound <= 0) 0 else random.nextInt(topBound)
        activity.responderButtonContainer?.addView(activity.responderRobButton, layoutParams)
    }
}
