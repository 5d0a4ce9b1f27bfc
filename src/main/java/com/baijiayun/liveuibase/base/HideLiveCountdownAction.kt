package com.baijiayun.liveuibase.base

import android.view.View
import com.baijiayun.liveuibase.widgets.LiveCountdownView

/**
 * No-argument action that hides the given countdown view by setting it to GONE, so it no longer
 * takes up layout space.
 */
internal class HideLiveCountdownAction(private val countdownView: LiveCountdownView) : () -> Unit {
    override fun invoke() = hideCountdownView()

    private fun hideCountdownView() {
        countdownView.visibility = View.GONE
    }
}
