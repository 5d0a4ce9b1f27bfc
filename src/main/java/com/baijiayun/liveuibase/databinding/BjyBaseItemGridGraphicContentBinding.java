/*
 * Binds a grid graphic-content item whose whole layout is a single ImageFilterView, so there are
 * no child lookups and bind only casts the root. The root and itemGraphicIv fields therefore refer
 * to the same view object.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class BjyBaseItemGridGraphicContentBinding implements ViewBinding {
  @NonNull
  private final ImageFilterView rootView;

  @NonNull
  public final ImageFilterView itemGraphicIv;

  private BjyBaseItemGridGraphicContentBinding(@NonNull ImageFilterView rootView,
      @NonNull ImageFilterView itemGraphicIv) {
    this.rootView = rootView;
    this.itemGraphicIv = itemGraphicIv;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemGridGraphicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseItemGridGraphicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_base_item_grid_graphic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseItemGridGraphicContentBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass both casts, because casting null does not
    // throw, and would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageFilterView throws ClassCastException here.
    ImageFilterView itemGraphicIv = (ImageFilterView) rootView;

    return new BjyBaseItemGridGraphicContentBinding((ImageFilterView) rootView, itemGraphicIv);
  }
}
