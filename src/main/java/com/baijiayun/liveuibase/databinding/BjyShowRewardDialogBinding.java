/*
 * Holds typed references to the eleven child views of the bjy_show_reward_dialog layout, whose
 * root is a ConstraintLayout. Both inflate methods end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up every id in turn and either builds the binding with all
 * fields set or throws a NullPointerException naming the first missing id. The coupon and score
 * sections are bound as ConstraintLayout containers next to their own text views, so callers can
 * show or hide a whole section through one field.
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

import com.baijiayun.liveuibase.R;

/**
 * Constructed only by bind; all eleven fields are non-null once an instance exists.
 */
public final class BjyShowRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView conditionTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTvPosition;

  /**
   * couponContainer and scoreContainer are typed ConstraintLayout, so the views under these ids
   * must be ConstraintLayouts, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView scoreBtn;

  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView typeTv;

  private BjyShowRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ImageView closeIv, @NonNull TextView conditionTv, @NonNull TextView contentTv,
      @NonNull TextView contentTvPosition, @NonNull ConstraintLayout couponContainer,
      @NonNull TextView descTv, @NonNull TextView scoreBtn, @NonNull ConstraintLayout scoreContainer,
      @NonNull TextView scoreTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.closeIv = closeIv;
    this.conditionTv = conditionTv;
    this.contentTv = contentTv;
    this.contentTvPosition = contentTvPosition;
    this.couponContainer = couponContainer;
    this.descTv = descTv;
    this.scoreBtn = scoreBtn;
    this.scoreContainer = scoreContainer;
    this.scoreTv = scoreTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyShowRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyShowRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that root is the inflated dialog layout and not the
    // parent; the parent, when given, only provides layout params until it is attached below.
    View root = inflater.inflate(R.layout.bjy_show_reward_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyShowRewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null one leaves the block with id set to it.
    // For example, if both score_btn and type_tv are absent, only score_btn is reported, because
    // the lookup stops there.
    missingId: {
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

      id = R.id.condition_tv;
      TextView conditionTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv_position;
      TextView contentTvPosition = ViewBindings.findChildViewById(rootView, id);
      if (contentTvPosition == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.score_btn;
      TextView scoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (scoreBtn == null) {
        break missingId;
      }

      id = R.id.score_container;
      ConstraintLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws a ClassCastException
      // here rather than the missing-view error.
      return new BjyShowRewardDialogBinding((ConstraintLayout) rootView, btn, closeIv, conditionTv,
          contentTv, contentTvPosition, couponContainer, descTv, scoreBtn, scoreContainer, scoreTv,
          typeTv);
    }
    // Reached only through a break, so id is always the id whose lookup returned null;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
