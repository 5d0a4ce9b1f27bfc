/*
 * Holds typed references to the views of the bjy_base_fragment_coupon_list layout. inflate builds
 * the tree and passes its root to bind, which resolves six child views in order and returns them
 * wrapped with the root, or throws an exception naming the first missing id. Unlike the other
 * views, liveShowShopContainer is not looked up: it is the root itself.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseFragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatTextView hasGainedTv;

  /**
   * This is the same object that getRoot() returns, because bind assigns the root to it directly.
   */
  @NonNull
  public final ConstraintLayout liveShowShopContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final View viewDivH;

  @NonNull
  public final AppCompatTextView waitGainTv;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private BjyBaseFragmentCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull AppCompatTextView hasGainedTv,
      @NonNull ConstraintLayout liveShowShopContainer, @NonNull RecyclerView recyclerView,
      @NonNull View viewDiv, @NonNull View viewDivH, @NonNull AppCompatTextView waitGainTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.hasGainedTv = hasGainedTv;
    this.liveShowShopContainer = liveShowShopContainer;
    this.recyclerView = recyclerView;
    this.viewDiv = viewDiv;
    this.viewDivH = viewDivH;
    this.waitGainTv = waitGainTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the View returned is the layout root, and the parent only
    // supplies its layout params. Attaching happens below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_base_fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentCouponListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still naming the view that was missing, and the failure
    // path after the block reports it.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.has_gained_tv;
      AppCompatTextView hasGainedTv = ViewBindings.findChildViewById(rootView, id);
      if (hasGainedTv == null) {
        break missingId;
      }

      // No lookup is done for this view: findChildViewById searches only beneath rootView and
      // would not match the root's own id, so the root is used directly. That also means id is not
      // updated at this step.
      ConstraintLayout liveShowShopContainer = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      id = R.id.view_div_h;
      View viewDivH = ViewBindings.findChildViewById(rootView, id);
      if (viewDivH == null) {
        break missingId;
      }

      id = R.id.wait_gain_tv;
      AppCompatTextView waitGainTv = ViewBindings.findChildViewById(rootView, id);
      if (waitGainTv == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here, and both casts refer to the same object.
      return new BjyBaseFragmentCouponListBinding((ConstraintLayout) rootView, closeIv, hasGainedTv,
          liveShowShopContainer, recyclerView, viewDiv, viewDivH, waitGainTv);
    }
    // For example, if view_div_h is missing, the four lookups before it pass, id is
    // R.id.view_div_h, and the resource name of that id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
