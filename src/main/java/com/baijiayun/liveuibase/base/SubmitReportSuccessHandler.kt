package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ToastUtil

/**
 * On report submit success, it shows a success toast and disposes the activity's report
 * subscription; the Boolean result is never read.
 */
internal class SubmitReportSuccessHandler(private val activity: LiveRoomActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ToastUtil(activity).setText(activity.getString(R.string.bjy_base_submit_success)).show()
        activity.disposableOfReport?.dispose()
    }
}
