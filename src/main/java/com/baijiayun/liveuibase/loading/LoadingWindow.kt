package com.baijiayun.liveuibase.loading

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.R

/**
 * The loading page shown while a room is entered: a progress bar that follows the launch steps.
 */
class LoadingWindow(activity: Activity) {

    private val progressBar = ProgressBarWithNumber(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    val view: View = FrameLayout(activity).apply {
        setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(activity, R.attr.base_theme_window_bg_color))
        // Swallows touches so nothing under the loading page reacts.
        isClickable = true
        addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50.dp, Gravity.CENTER))
    }

    /**
     * Starts a new entry from zero, then hands on to the entry.
     */
    fun checkDevice(onChecked: () -> Unit) {
        progressBar.progress = 0
        onChecked()
    }

    fun onLaunchSteps(step: Int, totalStep: Int) {
        if (totalStep > 0) {
            progressBar.progress = step * 100 / totalStep
        }
    }

    fun onLaunchSuccess(liveRoom: LiveRoom?) {
        progressBar.progress = 100
    }
}
