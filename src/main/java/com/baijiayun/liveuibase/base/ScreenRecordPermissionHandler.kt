package com.baijiayun.liveuibase.base

internal class ScreenRecordPermissionHandler(private val activity: LiveRoomActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Detection starts only for true; false leaves detection untouched.
        if (p1) {
            activity.screenRecordDetector.startDetection()
        }
    }
}
