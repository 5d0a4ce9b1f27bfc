// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: the SDK's web view (an X5
// WebView) with switches for JavaScript bridges and page caching.
package com.baijiayun.livebase.widgets.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebViewClient;

public class BJWebViewImpl extends com.tencent.smtt.sdk.WebView {
    public BJWebViewImpl(Context context) {
        super(context);
    }

    public BJWebViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns JavaScript on and lets page scripts call jsObject as window.&lt;name&gt;. */
    public void enableJavaScript(Object jsObject, String name) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(jsObject, name);
    }

    /** Pages may keep local storage and use the HTTP cache. */
    public void enableCache() {
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
    }

    /** The client the SDK's web pages use: loads links in the view unless a subclass says otherwise. */
    public static class BJWebViewClient extends WebViewClient {
    }
}
