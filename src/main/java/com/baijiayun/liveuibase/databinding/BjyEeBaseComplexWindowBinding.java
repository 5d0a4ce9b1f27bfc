/*
 * Binds the layout R.layout.bjy_ee_base_complex_window, whose LinearLayout root holds a
 * FrameLayout container, three image views and a title text view. Both inflate overloads funnel
 * into bind, which searches the root's descendants for each id in turn and constructs the binding
 * only after all five are found. The first absent view ends bind with a NullPointerException whose
 * message carries that view's resource name. Fields are final and set once in the private
 * constructor, so a binding never changes which views it refers to.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyEeBaseComplexWindowBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout reached by id; this class only stores it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout complexWindowContainer;

  @NonNull
  public final AppCompatImageView ivComplexWindowBack;

  @NonNull
  public final AppCompatImageView ivComplexWindowExit;

  @NonNull
  public final AppCompatImageView ivComplexWindowRefresh;

  @NonNull
  public final TextView tvComplexWindowTitle;

  private BjyEeBaseComplexWindowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout complexWindowContainer,
      @NonNull AppCompatImageView ivComplexWindowBack,
      @NonNull AppCompatImageView ivComplexWindowExit,
      @NonNull AppCompatImageView ivComplexWindowRefresh, @NonNull TextView tvComplexWindowTitle) {
    this.rootView = rootView;
    this.complexWindowContainer = complexWindowContainer;
    this.ivComplexWindowBack = ivComplexWindowBack;
    this.ivComplexWindowExit = ivComplexWindowExit;
    this.ivComplexWindowRefresh = ivComplexWindowRefresh;
    this.tvComplexWindowTitle = tvComplexWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyEeBaseComplexWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeBaseComplexWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so that inflate returns
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.bjy_ee_base_complex_window, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyEeBaseComplexWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id is updated before each search. If iv_complex_window_exit is absent, for example, the
    // break leaves id at that value and the throw below names it, and the later refresh and title
    // lookups never run.
    missingId: {
      id = R.id.complex_window_container;
      FrameLayout complexWindowContainer = ViewBindings.findChildViewById(rootView, id);
      if (complexWindowContainer == null) {
        break missingId;
      }

      id = R.id.iv_complex_window_back;
      AppCompatImageView ivComplexWindowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivComplexWindowBack == null) {
        break missingId;
      }

      id = R.id.iv_complex_window_exit;
      AppCompatImageView ivComplexWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (ivComplexWindowExit == null) {
        break missingId;
      }

      id = R.id.iv_complex_window_refresh;
      AppCompatImageView ivComplexWindowRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivComplexWindowRefresh == null) {
        break missingId;
      }

      id = R.id.tv_complex_window_title;
      TextView tvComplexWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComplexWindowTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new BjyEeBaseComplexWindowBinding((LinearLayout) rootView, complexWindowContainer,
          ivComplexWindowBack, ivComplexWindowExit, ivComplexWindowRefresh, tvComplexWindowTitle);
    }
    // getResourceName maps the numeric id back to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
