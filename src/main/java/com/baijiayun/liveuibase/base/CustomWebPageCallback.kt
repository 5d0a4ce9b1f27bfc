/*
 * Dialog callback for the custom web page that forwards open and close events to the registered
 * custom page listener, if one exists, and signals the router view model on close.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livebase.widgets.dialog.custom_webpage.CustomWebPageDialogFragment
import com.baijiayun.liveuibase.listeners.CallbackManager
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.tencent.smtt.sdk.WebView

internal class CustomWebPageCallback(private val url: String, private val activity: LiveRoomActivity) : CustomWebPageDialogFragment.Callback {
    override fun onShow(webView: WebView?, url: String?) {
        CallbackManager.getInstance().customPageListener?.onOpenCustomPage(webView, url)
    }

    /**
     * The url reported here is the one given at construction, not the WebView's current page, and
     * an empty string is posted to actionCloseWebpage.
     */
    override fun onClose(webView: WebView?) {
        CallbackManager.getInstance().customPageListener?.onCloseCustomPage(webView, url)
        activity.routerViewModel.actionCloseWebpage.value = ""
    }
}
