// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a web page floating over the room. Arguments:
// "url", and "width"/"height"/"x"/"y" as fractions of the screen (0..1), x/y from the top-left corner.
package com.baijiayun.livebase.widgets.dialog.custom_webpage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.tencent.smtt.sdk.WebView;

public class CustomWebPageDialogFragment extends DialogFragment {
    public interface Callback {
        void onShow(WebView webView, String url);

        void onClose(WebView webView);
    }

    private Callback listener;
    private BJWebViewImpl webView;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /** Loads another page into the shown dialog. */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            if (listener != null) listener.onShow(webView, url);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new BJWebViewImpl(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BJWebViewImpl.BJWebViewClient());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("关闭");
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) {
            loadUrl(url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        Dialog dialog = getDialog();
        if (args == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        DisplayMetrics m = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.gravity = Gravity.TOP | Gravity.START;
        p.width = Math.round(args.getFloat("width", 1f) * m.widthPixels);
        p.height = Math.round(args.getFloat("height", 1f) * m.heightPixels);
        p.x = Math.round(args.getFloat("x") * m.widthPixels);
        p.y = Math.round(args.getFloat("y") * m.heightPixels);
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && webView != null) {
            listener.onClose(webView);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
