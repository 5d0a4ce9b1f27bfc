package com.baijiayun.liveuibase.ascamera.error

import androidx.lifecycle.ViewModel

/**
 * Texts of the error page and how it recovers. A null text hides its view.
 */
class ErrorViewModel : ViewModel() {
    var type = ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT
        private set
    var content: String? = null
        private set
    var positiveText: String? = null
        private set
    var negativeText: String? = null
        private set

    fun init(type: ErrorFragment.ErrorType, content: String? = null, positiveText: String? = null) {
        this.type = type
        this.content = content
        this.positiveText = positiveText
    }

    /**
     * Fills what the caller left out: a conflict asks whether to enter anyway, and every page but
     * the finishing one offers to leave.
     */
    fun fillDefaults(conflictContent: String, enterText: String, exitText: String) {
        if (type == ErrorFragment.ErrorType.ERROR_HANDLE_CONFILICT) {
            if (content == null) content = conflictContent
            if (positiveText == null) positiveText = enterText
        }
        negativeText = if (type == ErrorFragment.ErrorType.ERROR_HANDLE_FINISH) null else exitText
    }
}
