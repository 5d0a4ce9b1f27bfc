/*
 * Bridges WebView JavaScript to Java: the page calls sendMessage with a string, which is logged
 * and forwarded to the callback; with a null callback it is dropped.
 */
package com.baijiayun.liveuibase.widgets;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JSObj {

    private final JSCallback callback;

    public JSObj(JSCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void sendMessage(String str) {
        if (callback != null) {
            Log.d("BJWebViewClient", "sendMessage: " + str);
            callback.receive(str);
        }
    }

    interface JSCallback {
        void receive(String str);
    }

}
