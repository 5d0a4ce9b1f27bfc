package com.baijiayun.liveuibase.base

import com.baijiayun.livebase.widgets.dialog.RecordWarningDialog

/**
 * Stateless factory that returns a new RecordWarningDialog on each call.
 */
internal object RecordWarningDialogFactory : () -> RecordWarningDialog {
    override fun invoke() = RecordWarningDialog()
}
