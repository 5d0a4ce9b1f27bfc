/*
 * Binds the bjy_base_coupon_dialog layout and exposes its ConstraintLayout root and twenty child
 * views (constraint and linear containers, text views and image views) as public final fields.
 * Instances are created through inflate or bind. bind resolves all twenty ids one after another
 * and constructs the binding only when every view is present; otherwise it throws with the name of
 * the first id that came back null. Views with and without the small prefix are all required, so
 * the layout must contain both groups for binding to succeed.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * A view binding for the layout bjy_base_coupon_dialog
 */
public final class BjyBaseCouponDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so it is the same object
   * the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field. A layout that drops this view makes bind throw instead of
   * leaving the field null.
   */
  @NonNull
  public final ConstraintLayout bigContainer;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout couponSmallContainer;

  @NonNull
  public final ConstraintLayout couponTimerContainer;

  @NonNull
  public final TextView couponTimerTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout gainContainer;

  @NonNull
  public final TextView limitDescTv;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView smallBtn;

  @NonNull
  public final ImageView smallCloseIv;

  /**
   * Looked up separately from couponSmallContainer; both ids must exist in the layout.
   */
  @NonNull
  public final ConstraintLayout smallContainer;

  @NonNull
  public final TextView smallContentTv;

  @NonNull
  public final TextView smallDescTv;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes the root first, then the twenty views in the same order as the fields and the lookups in
   * bind. Many parameters share the TextView type, so swapping two of them still compiles but
   * assigns views to the wrong fields.
   */
  private BjyBaseCouponDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigContainer, @NonNull TextView btn, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout container, @NonNull TextView contentTv,
      @NonNull ConstraintLayout couponSmallContainer,
      @NonNull ConstraintLayout couponTimerContainer, @NonNull TextView couponTimerTv,
      @NonNull TextView descTv, @NonNull LinearLayout gainContainer,
      @NonNull TextView limitDescTv, @NonNull TextView negativeBtn, @NonNull TextView positiveBtn,
      @NonNull TextView smallBtn, @NonNull ImageView smallCloseIv,
      @NonNull ConstraintLayout smallContainer, @NonNull TextView smallContentTv,
      @NonNull TextView smallDescTv, @NonNull TextView smallTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bigContainer = bigContainer;
    this.btn = btn;
    this.closeIv = closeIv;
    this.container = container;
    this.contentTv = contentTv;
    this.couponSmallContainer = couponSmallContainer;
    this.couponTimerContainer = couponTimerContainer;
    this.couponTimerTv = couponTimerTv;
    this.descTv = descTv;
    this.gainContainer = gainContainer;
    this.limitDescTv = limitDescTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.smallBtn = smallBtn;
    this.smallCloseIv = smallCloseIv;
    this.smallContainer = smallContainer;
    this.smallContentTv = smallContentTv;
    this.smallDescTv = smallDescTv;
    this.smallTitleTv = smallTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the dialog root itself.
    // Attaching, when asked, happens through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.bjy_base_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, and any null result breaks out of the block with
    // id still pointing at that view. The lookups run alphabetically by id, so if both
    // small_close_iv and title_tv are missing, only small_close_iv is reported.
    missingId: {
      id = R.id.big_container;
      ConstraintLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigContainer == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.coupon_small_container;
      ConstraintLayout couponSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponSmallContainer == null) {
        break missingId;
      }

      id = R.id.coupon_timer_container;
      ConstraintLayout couponTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponTimerContainer == null) {
        break missingId;
      }

      id = R.id.coupon_timer_tv;
      TextView couponTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimerTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The only LinearLayout among the containers. Because the generic lookup result is cast on
      // assignment, a view of another type with this id throws ClassCastException here rather than
      // being reported as missing.
      id = R.id.gain_container;
      LinearLayout gainContainer = ViewBindings.findChildViewById(rootView, id);
      if (gainContainer == null) {
        break missingId;
      }

      id = R.id.limit_desc_tv;
      TextView limitDescTv = ViewBindings.findChildViewById(rootView, id);
      if (limitDescTv == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.small_btn;
      TextView smallBtn = ViewBindings.findChildViewById(rootView, id);
      if (smallBtn == null) {
        break missingId;
      }

      id = R.id.small_close_iv;
      ImageView smallCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (smallCloseIv == null) {
        break missingId;
      }

      id = R.id.small_container;
      ConstraintLayout smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.small_content_tv;
      TextView smallContentTv = ViewBindings.findChildViewById(rootView, id);
      if (smallContentTv == null) {
        break missingId;
      }

      id = R.id.small_desc_tv;
      TextView smallDescTv = ViewBindings.findChildViewById(rootView, id);
      if (smallDescTv == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new BjyBaseCouponDialogBinding((ConstraintLayout) rootView, bigContainer, btn,
          closeIv, container, contentTv, couponSmallContainer, couponTimerContainer, couponTimerTv,
          descTv, gainContainer, limitDescTv, negativeBtn, positiveBtn, smallBtn, smallCloseIv,
          smallContainer, smallContentTv, smallDescTv, smallTitleTv, titleTv);
    }
    // The resource name gives the message a readable id in place of the integer left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
