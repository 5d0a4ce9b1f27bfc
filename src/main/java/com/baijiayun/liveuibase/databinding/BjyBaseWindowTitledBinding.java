/*
 * Inflates or wraps the bjy_base_window_titled layout and exposes its DragScaleRelativeLayout root
 * plus six child views as final fields, so callers reach them without their own lookups. Both
 * inflate overloads end in bind, which finds each required child by ID under the given root and
 * either builds the binding or throws once one is absent. The fields are set only in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.DragScaleRelativeLayout;

public final class BjyBaseWindowTitledBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final DragScaleRelativeLayout rootView;

  @NonNull
  public final FrameLayout windowTitledContent;

  @NonNull
  public final FrameLayout windowTitledContentContainer;

  @NonNull
  public final View windowTitledContentLayer;

  @NonNull
  public final FrameLayout windowTitledFooterContainer;

  @NonNull
  public final ImageView windowTitledScaleIcon;

  @NonNull
  public final FrameLayout windowTitledTopContainer;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private BjyBaseWindowTitledBinding(@NonNull DragScaleRelativeLayout rootView,
      @NonNull FrameLayout windowTitledContent,
      @NonNull FrameLayout windowTitledContentContainer, @NonNull View windowTitledContentLayer,
      @NonNull FrameLayout windowTitledFooterContainer, @NonNull ImageView windowTitledScaleIcon,
      @NonNull FrameLayout windowTitledTopContainer) {
    this.rootView = rootView;
    this.windowTitledContent = windowTitledContent;
    this.windowTitledContentContainer = windowTitledContentContainer;
    this.windowTitledContentLayer = windowTitledContentLayer;
    this.windowTitledFooterContainer = windowTitledFooterContainer;
    this.windowTitledScaleIcon = windowTitledScaleIcon;
    this.windowTitledTopContainer = windowTitledTopContainer;
  }

  @Override
  @NonNull
  public DragScaleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseWindowTitledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseWindowTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, which bind needs; a non-null parent still supplies layout params. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bjy_base_window_titled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseWindowTitledBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.window_titled_content;
      // findChildViewById searches only below rootView and yields null when rootView is not a
      // ViewGroup, so such a root stops at this first check.
      FrameLayout windowTitledContent = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledContent == null) {
        break missingId;
      }

      id = R.id.window_titled_content_container;
      FrameLayout windowTitledContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledContentContainer == null) {
        break missingId;
      }

      id = R.id.window_titled_content_layer;
      View windowTitledContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledContentLayer == null) {
        break missingId;
      }

      id = R.id.window_titled_footer_container;
      FrameLayout windowTitledFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledFooterContainer == null) {
        break missingId;
      }

      id = R.id.window_titled_scale_icon;
      ImageView windowTitledScaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledScaleIcon == null) {
        break missingId;
      }

      id = R.id.window_titled_top_container;
      FrameLayout windowTitledTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (windowTitledTopContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a DragScaleRelativeLayout, for
      // example a root from another layout.
      return new BjyBaseWindowTitledBinding((DragScaleRelativeLayout) rootView, windowTitledContent,
          windowTitledContentContainer, windowTitledContentLayer, windowTitledFooterContainer,
          windowTitledScaleIcon, windowTitledTopContainer);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:id/name, so
    // a missing scale icon is reported by its window_titled_scale_icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
