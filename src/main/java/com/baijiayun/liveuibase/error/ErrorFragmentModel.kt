package com.baijiayun.liveuibase.error

import androidx.lifecycle.ViewModel

/**
 * Texts of the pad error page; the page shows the title followed by the content.
 */
class ErrorFragmentModel : ViewModel() {
    var title = ""
    var content = ""
}
