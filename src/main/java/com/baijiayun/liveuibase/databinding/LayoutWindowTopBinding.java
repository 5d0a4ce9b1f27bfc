/*
 * Binds the four views of the layout_window_top layout under a LinearLayout root: a title text
 * view and three image views. inflate creates the tree and delegates to bind. bind resolves each
 * id beneath the root, stops at the first one not found, and otherwise wraps the root and its
 * children in a new instance. Callers then reach the views through the public final fields and the
 * root through getRoot.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * 类说明：窗口头部
 */
public final class LayoutWindowTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView windowTitledClose;

  @NonNull
  public final AppCompatImageView windowTitledMaxInFullLayer;

  @NonNull
  public final AppCompatImageView windowTitledMaxInSyncLayer;

  @NonNull
  public final TextView windowTitledTitle;

  private LayoutWindowTopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView windowTitledClose,
      @NonNull AppCompatImageView windowTitledMaxInFullLayer,
      @NonNull AppCompatImageView windowTitledMaxInSyncLayer,
      @NonNull TextView windowTitledTitle) {
    this.rootView = rootView;
    this.windowTitledClose = windowTitledClose;
    this.windowTitledMaxInFullLayer = windowTitledMaxInFullLayer;
    this.windowTitledMaxInSyncLayer = windowTitledMaxInSyncLayer;
    this.windowTitledTitle = windowTitledTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever adds it
    // somewhere must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly with no
    // null check.
    View root = inflater.inflate(R.layout.layout_window_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so when a result is null the break leaves id naming
    // that view and the code after the block can turn it into a resource name for the exception.
    missingId: {
      id = R.id.window_titled_close;
      AppCompatImageView windowTitledClose = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledClose == null) {
        break missingId;
      }

      id = R.id.window_titled_max_in_full_layer;
      AppCompatImageView windowTitledMaxInFullLayer = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledMaxInFullLayer == null) {
        break missingId;
      }

      id = R.id.window_titled_max_in_sync_layer;
      AppCompatImageView windowTitledMaxInSyncLayer = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledMaxInSyncLayer == null) {
        break missingId;
      }

      id = R.id.window_titled_title;
      TextView windowTitledTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException even
      // though all four children were found.
      return new LayoutWindowTopBinding((LinearLayout) rootView, windowTitledClose,
          windowTitledMaxInFullLayer, windowTitledMaxInSyncLayer, windowTitledTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
