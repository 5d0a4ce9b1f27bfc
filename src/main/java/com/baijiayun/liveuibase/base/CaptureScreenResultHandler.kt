/*
 * Boolean callback that hands a screen-capture result code and Intent to ScreenshotService, then
 * starts that service from the live room activity.
 */
package com.baijiayun.liveuibase.base

import android.content.Intent
import com.baijiayun.livebase.utils.ScreenshotService
import com.baijiayun.livebase.utils.ScreenshotUtil

internal class CaptureScreenResultHandler(
    private val resultCode: Int,
    private val data: Intent?,
    private val activity: LiveRoomActivity) : (Boolean) -> Unit {
    /**
     * The Boolean argument is never read; the result code and data are set before the service
     * starts.
     */
    override fun invoke(p1: Boolean) {
        ScreenshotService.setResultCode(resultCode)
        ScreenshotService.setData(data)
        ScreenshotUtil.startService(activity)
    }
}
