/*
 * Holds typed references to the four child views of the bjy_show_layout_active layout, whose root
 * is a ConstraintLayout, so callers can reach them without repeated id lookups. Both inflate
 * methods end in bind, and callers with an already inflated view can call bind directly. bind
 * looks each id up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. A returned binding therefore always has every field set.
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
 * Instances come only from bind, because the constructor is private; each public field refers to a
 * child of rootView.
 */
public final class BjyShowLayoutActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView productIv;

  private BjyShowLayoutActiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyTv,
      @NonNull TextView contentTv, @NonNull TextView nameTv, @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyShowLayoutActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyShowLayoutActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and root stays the inflated layout rather than the parent; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.bjy_show_layout_active, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyShowLayoutActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the return; reaching the code after the block therefore means a view was missing.
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with a ClassCastException, even after all four lookups succeed.
      return new BjyShowLayoutActiveBinding((ConstraintLayout) rootView, buyTv, contentTv, nameTv,
          productIv);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing
    // product_iv is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
