/*
 * Holds typed references to the three child views of the fragment_layout_white_study_report_detail
 * layout: a BJWebViewImpl for the report content and a back icon and title text for its toolbar,
 * under a ConstraintLayout root. Both inflate methods end in bind, which can also take an already
 * inflated view. bind resolves the ids in order and throws a NullPointerException naming the first
 * missing one, so a returned binding always has all three fields set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.baijiayun.liveuibase.R;

/**
 * Created only through bind; callers use detailWebView, toolbarBackIv and toolbarTitleTv directly.
 */
public final class FragmentLayoutWhiteStudyReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BJWebViewImpl detailWebView;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView toolbarTitleTv;

  private FragmentLayoutWhiteStudyReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BJWebViewImpl detailWebView, @NonNull ImageView toolbarBackIv,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.detailWebView = detailWebView;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutWhiteStudyReportDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutWhiteStudyReportDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own root; the parent, if any, only
    // provides layout params until it is attached below.
    View root = inflater.inflate(R.layout.fragment_layout_white_study_report_detail, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutWhiteStudyReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is looked up with its mixed-case name, and the view under it must be a
      // BJWebViewImpl or the typed lookup throws a ClassCastException.
      id = R.id.detail_webView;
      BJWebViewImpl detailWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_back_iv;
      ImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; all three lookups have
      // returned non-null by this point.
      return new FragmentLayoutWhiteStudyReportDetailBinding((ConstraintLayout) rootView,
          detailWebView, toolbarBackIv, toolbarTitleTv);
    }
    // Reached only through a break, so id holds the first lookup that failed, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
