/*
 * Binds the views of the bjy_base_item_coupon_1 layout, whose root is a ConstraintLayout, into
 * final fields. Both inflate overloads end in bind, which resolves eight child views by ID and
 * only then builds the binding through the private constructor, or throws a NullPointerException
 * naming the first ID not found. The container field and rootView hold the same root object.
 * BjyBaseItemCouponBinding has the same fields but reads a different layout, so each layout must
 * carry these IDs with these view types for its binding to succeed.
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

public final class BjyBaseItemCoupon1Binding implements ViewBinding {
  /**
   * Returned by getRoot; also stored as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView couponBtn;

  @NonNull
  public final TextView couponConditionTv;

  @NonNull
  public final TextView couponContentTv;

  @NonNull
  public final ImageView couponExpireIv;

  @NonNull
  public final TextView couponTimeLimitTv;

  @NonNull
  public final TextView couponTypePreTv;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final View viewDiv;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private BjyBaseItemCoupon1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView couponBtn,
      @NonNull TextView couponConditionTv, @NonNull TextView couponContentTv,
      @NonNull ImageView couponExpireIv, @NonNull TextView couponTimeLimitTv,
      @NonNull TextView couponTypePreTv, @NonNull TextView couponTypeTv, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.container = container;
    this.couponBtn = couponBtn;
    this.couponConditionTv = couponConditionTv;
    this.couponContentTv = couponContentTv;
    this.couponExpireIv = couponExpireIv;
    this.couponTimeLimitTv = couponTimeLimitTv;
    this.couponTypePreTv = couponTypePreTv;
    this.couponTypeTv = couponTypeTv;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemCoupon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseItemCoupon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters and is not attached by the inflater; the addView
    // below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bjy_base_item_coupon_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseItemCoupon1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root view itself, and findChildViewById searches only the root's
      // descendants, so the root is taken by cast. Before any ID check runs, that cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coupon_btn;
      TextView couponBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponBtn == null) {
        break missingId;
      }

      id = R.id.coupon_condition_tv;
      TextView couponConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionTv == null) {
        break missingId;
      }

      id = R.id.coupon_content_tv;
      TextView couponContentTv = ViewBindings.findChildViewById(rootView, id);
      if (couponContentTv == null) {
        break missingId;
      }

      id = R.id.coupon_expire_iv;
      ImageView couponExpireIv = ViewBindings.findChildViewById(rootView, id);
      if (couponExpireIv == null) {
        break missingId;
      }

      id = R.id.coupon_time_limit_tv;
      TextView couponTimeLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeLimitTv == null) {
        break missingId;
      }

      id = R.id.coupon_type_pre_tv;
      TextView couponTypePreTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypePreTv == null) {
        break missingId;
      }

      id = R.id.coupon_type_tv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      // viewDiv is declared as a plain View, so a view of any type with this ID is accepted.
      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      return new BjyBaseItemCoupon1Binding((ConstraintLayout) rootView, container, couponBtn,
          couponConditionTv, couponContentTv, couponExpireIv, couponTimeLimitTv, couponTypePreTv,
          couponTypeTv, viewDiv);
    }
    // Reached only through a break, with id holding the ID of the failed lookup; for example,
    // coupon_time_limit_tv when the first four lookups succeed and the fifth does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
