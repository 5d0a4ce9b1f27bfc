/*
 * Binds a ConstraintLayout holding two TextViews, bonus_points_rank_tv and bonus_points_tv, either
 * after inflating the layout or from an existing view. The bonus-points list binding also uses it
 * as a nested binding, passing its layout_single view to bind here.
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

public final class UibaseLayoutBonusPointsMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusPointsRankTv;

  @NonNull
  public final TextView bonusPointsTv;

  private UibaseLayoutBonusPointsMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusPointsRankTv, @NonNull TextView bonusPointsTv) {
    this.rootView = rootView;
    this.bonusPointsRankTv = bonusPointsRankTv;
    this.bonusPointsTv = bonusPointsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutBonusPointsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutBonusPointsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uibase_layout_bonus_points_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutBonusPointsMyBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. When the first view is absent the second is never tried, and
    // id names the first view in the error.
    missingId: {
      id = R.id.bonus_points_rank_tv;
      TextView bonusPointsRankTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsRankTv == null) {
        break missingId;
      }

      id = R.id.bonus_points_tv;
      TextView bonusPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsTv == null) {
        break missingId;
      }

      // Because of this cast, a root of any other type fails with ClassCastException rather than
      // with the missing-view error.
      return new UibaseLayoutBonusPointsMyBinding((ConstraintLayout) rootView, bonusPointsRankTv,
          bonusPointsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
