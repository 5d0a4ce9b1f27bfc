// Stand-in for Tencent X5 (com.tencent.smtt, not served): the settings of a WebView, kept by the system WebView's.
package com.tencent.smtt.sdk;

public class WebSettings {
    /**
     * Every call goes to the system WebView's settings, as X5 does only when its own core is not
     * loaded.
     */
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) { settings.setJavaScriptEnabled(enabled); }
    public boolean getJavaScriptEnabled() { return settings.getJavaScriptEnabled(); }
    public void setDomStorageEnabled(boolean enabled) { settings.setDomStorageEnabled(enabled); }
    public void setDatabaseEnabled(boolean enabled) { settings.setDatabaseEnabled(enabled); }
    public void setCacheMode(int mode) { settings.setCacheMode(mode); }
    public int getCacheMode() { return settings.getCacheMode(); }
    public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
    public int getMixedContentMode() { return settings.getMixedContentMode(); }
    public String getUserAgentString() { return settings.getUserAgentString(); }
    public void setUserAgentString(String ua) { settings.setUserAgentString(ua); }
}
