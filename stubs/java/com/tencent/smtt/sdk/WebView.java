// Stand-in for Tencent X5 (com.tencent.smtt, not served): a web page view that wraps the system
// android.webkit.WebView, as X5 does when its own core is absent.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    /** The system view inside. */
    public android.webkit.WebView getView() {
        return webView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        WebView x5 = this;
        // Only URL-override decisions, page starts and page finishes reach the given client in
        // this stub, while the X5 WebView also passes on other WebViewClient callbacks such as
        // load errors and resource requests.
        webView.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(x5, request::getUrl);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(x5, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(x5, url);
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) { webView.loadUrl(url); }
    public void reload() { webView.reload(); }
    public void stopLoading() { webView.stopLoading(); }
    public String getUrl() { return webView.getUrl(); }
    public boolean canGoBack() { return webView.canGoBack(); }
    public void goBack() { webView.goBack(); }
    public boolean canGoForward() { return webView.canGoForward(); }
    public void goForward() { webView.goForward(); }
    public void clearCache(boolean includeDiskFiles) { webView.clearCache(includeDiskFiles); }
    public void clearHistory() { webView.clearHistory(); }
    public void clearFormData() { webView.clearFormData(); }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
