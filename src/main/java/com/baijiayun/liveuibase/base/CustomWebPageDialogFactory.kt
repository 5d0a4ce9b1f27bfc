/*
 * Stateless factory that returns a new CustomWebPageDialogFragment on each call.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livebase.widgets.dialog.custom_webpage.CustomWebPageDialogFragment

internal object CustomWebPageDialogFactory : () -> CustomWebPageDialogFragment {
    override fun invoke(): CustomWebPageDialogFragment = CustomWebPageDialogFragment()
}
