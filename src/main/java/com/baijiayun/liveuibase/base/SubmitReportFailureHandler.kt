package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ToastUtil

/**
 * On report submit failure, it shows a failure toast, prints the stack trace and disposes the
 * report subscription held by the activity.
 */
internal class SubmitReportFailureHandler(private val activity: LiveRoomActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtil(activity).setText(activity.getString(R.string.bjy_base_submit_fail)).show()
        error.printStackTrace()
        activity.disposableOfReport?.dispose()
    }
}
