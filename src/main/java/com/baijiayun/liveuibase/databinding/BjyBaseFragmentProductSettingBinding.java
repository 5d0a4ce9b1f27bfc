/*
 * Wraps the product-setting layout. bind looks up the close image and the price switch by id, in
 * that order, and builds the binding only if both exist; otherwise it throws NullPointerException
 * naming the first one missing. The inflate overloads create the tree and pass its root to bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Binding for bjy_base_fragment_product_setting: the close button and the price-visibility switch.
 */
public final class BjyBaseFragmentProductSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchCompat swPrice;

  private BjyBaseFragmentProductSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchCompat swPrice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.swPrice = swPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; attaching is done by hand and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bjy_base_fragment_product_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentProductSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after iv_close was found, so a layout lacking both views reports iv_close.
      id = R.id.sw_price;
      SwitchCompat swPrice = ViewBindings.findChildViewById(rootView, id);
      if (swPrice == null) {
        break missingId;
      }

      return new BjyBaseFragmentProductSettingBinding((ConstraintLayout) rootView, ivClose,
          swPrice);
    }
    // id still holds the failed lookup's id here, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
