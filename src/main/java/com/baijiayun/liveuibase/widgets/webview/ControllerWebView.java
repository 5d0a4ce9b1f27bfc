/*
 * Wraps a web view with a small browser bar: a URL label, refresh, back, forward and a complete
 * button. Links starting with "http" load inside the view and update the label, while other
 * schemes go to the system as ACTION_VIEW intents. resetUrl wipes history, cache and form data,
 * then loads a new page, and a flag makes the next finished page clear history once more. Back and
 * forward are enabled again after each finished page, according to the web view's history.
 */
package com.baijiayun.liveuibase.widgets.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.baijiayun.liveuibase.R;
import com.tencent.smtt.sdk.WebView;

public class ControllerWebView extends FrameLayout {

    private TextView tvComplete;
    private TextView tvUrl;
    private ImageView ivRefresh;
    private ImageView ivBack;
    private ImageView ivForward;
    private BJWebViewImpl mWebView;
    /**
     * Set by resetUrl and consumed by the next onPageFinished.
     */
    private boolean clearHistoryOnFinish;

    public interface IOnOptListener {
        void onComplete();
    }

    private IOnOptListener mOnOptListener;

    public ControllerWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ControllerWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibase_controller_webview, this);
        tvComplete = findViewById(R.id.uibase_controller_webview_complete);
        tvUrl = findViewById(R.id.uibase_controller_webview_url);
        ivRefresh = findViewById(R.id.uibase_controller_webview_refresh);
        mWebView = findViewById(R.id.uibase_controller_webview_main);
        ivBack = findViewById(R.id.uibase_controller_webview_opt_back);
        ivForward = findViewById(R.id.uibase_controller_webview_opt_forward);

        initWebView();

        // History is cleared before the listener is told, and the listener may be null.
        tvComplete.setOnClickListener(v -> {
            mWebView.clearHistory();
            if (mOnOptListener != null)
                mOnOptListener.onComplete();
        });

        ivRefresh.setOnClickListener(v -> mWebView.reload());
        ivBack.setOnClickListener(v -> {
            if (mWebView.canGoBack())
                mWebView.goBack();
        });

        ivForward.setOnClickListener(v -> {
            if (mWebView.canGoForward())
                mWebView.goForward();
        });
    }

    private void initWebView() {
        mWebView.setWebViewClient(new BJWebViewImpl.BJWebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Covers both http and https; returning false lets the web view load the link
                // itself.
                if (s.startsWith("http")) {
                    tvUrl.setText(s);
                    return false;
                }
                // non-http schemes are handed off to the system
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    getContext().startActivity(intent);
                } catch (Exception ignored) {

                }
                // True is returned even when no app accepts the intent, so the web view never
                // loads a non-http scheme itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Clearing again once the reset page finishes makes its history start at that
                // page, so back stays disabled there; the flag is reset so later pages keep their
                // history.
                if (clearHistoryOnFinish) {
                    clearHistoryOnFinish = false;
                    mWebView.clearHistory();
                }
                // Button states follow the history after every finished page.
                ivBack.setEnabled(mWebView.canGoBack());
                ivForward.setEnabled(mWebView.canGoForward());
            }
        });
    }

    public void resetUrl(String url) {
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        // Both buttons stay disabled until onPageFinished recomputes them for the new page.
        ivBack.setEnabled(false);
        ivForward.setEnabled(false);
        tvUrl.setText(url);
        clearHistoryOnFinish = true;
        mWebView.loadUrl(url);
    }

    /**
     * Passing null turns off the complete callback.
     */
    public void setOnOptListener(IOnOptListener mOnOptListener) {
        this.mOnOptListener = mOnOptListener;
    }
}
