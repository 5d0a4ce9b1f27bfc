package com.baijiayun.liveuibase.base

/**
 * Starts the activity's screen record detection only when permission is granted; a denial does
 * nothing.
 */
internal class ScreenRecordPermissionHandler(private val activity: LiveRoomActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.screenRecordDetector.startDetection()
        }
    }
}
