/*
 * Binds the views of the window_publish_browser layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and then hand it to bind,
 * which finds six required children by id under the root. bind stops at the first child it cannot
 * find and throws a NullPointerException that names that id's resource. The root must be a
 * LinearLayout, because bind casts it to one before building the binding.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.baijiayun.liveuibase.R;

public final class WindowPublishBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView windowPublishBrowserClear;

  @NonNull
  public final EditText windowPublishBrowserEtUrl;

  @NonNull
  public final ImageView windowPublishBrowserIvRefresh;

  @NonNull
  public final LinearLayout windowPublishBrowserLayoutSearch;

  @NonNull
  public final TextView windowPublishBrowserTips;

  @NonNull
  public final BJWebViewImpl windowPublishBrowserWebView;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private WindowPublishBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView windowPublishBrowserClear, @NonNull EditText windowPublishBrowserEtUrl,
      @NonNull ImageView windowPublishBrowserIvRefresh,
      @NonNull LinearLayout windowPublishBrowserLayoutSearch,
      @NonNull TextView windowPublishBrowserTips,
      @NonNull BJWebViewImpl windowPublishBrowserWebView) {
    this.rootView = rootView;
    this.windowPublishBrowserClear = windowPublishBrowserClear;
    this.windowPublishBrowserEtUrl = windowPublishBrowserEtUrl;
    this.windowPublishBrowserIvRefresh = windowPublishBrowserIvRefresh;
    this.windowPublishBrowserLayoutSearch = windowPublishBrowserLayoutSearch;
    this.windowPublishBrowserTips = windowPublishBrowserTips;
    this.windowPublishBrowserWebView = windowPublishBrowserWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static WindowPublishBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPublishBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.window_publish_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPublishBrowserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.window_publish_browser_clear;
      ImageView windowPublishBrowserClear = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserClear == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_et_url;
      EditText windowPublishBrowserEtUrl = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserEtUrl == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_iv_refresh;
      ImageView windowPublishBrowserIvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserIvRefresh == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_layout_search;
      LinearLayout windowPublishBrowserLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserLayoutSearch == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_tips;
      TextView windowPublishBrowserTips = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserTips == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_web_view;
      BJWebViewImpl windowPublishBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserWebView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new WindowPublishBrowserBinding((LinearLayout) rootView, windowPublishBrowserClear,
          windowPublishBrowserEtUrl, windowPublishBrowserIvRefresh,
          windowPublishBrowserLayoutSearch, windowPublishBrowserTips, windowPublishBrowserWebView);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
