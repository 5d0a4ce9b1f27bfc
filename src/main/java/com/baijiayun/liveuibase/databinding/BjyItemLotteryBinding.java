/*
 * Wraps the lottery item layout: a ConstraintLayout root holding a gift-name text view and a
 * user-name text view. inflate creates the layout and passes its root to bind, which can also take
 * a root that is already inflated. bind returns a binding only when both text views are found, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyItemLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvUserName;

  private BjyItemLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGiftName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvGiftName = tvGiftName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyItemLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyItemLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false, and addView attaches the root only
    // when requested. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bjy_item_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyItemLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, with id updated first each time. If tvGiftName is missing, id
    // names it and the tvUserName lookup is skipped.
    missingId: {
      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new BjyItemLotteryBinding((ConstraintLayout) rootView, tvGiftName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
