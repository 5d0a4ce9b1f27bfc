// Stand-in for Tencent X5 (com.tencent.smtt, not served): told of a WebView's page loads. A new address loads
// in the view unless shouldOverrideUrlLoading returns true.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
