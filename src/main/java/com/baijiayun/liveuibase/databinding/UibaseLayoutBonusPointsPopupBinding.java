/*
 * Binds the bonus-points popup layout, a LinearLayout root with one TextView, bonus_points_add_tv.
 * inflate builds the view tree and bind checks that the TextView exists. If it does not, bind
 * throws a NullPointerException naming its resource ID.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseLayoutBonusPointsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusPointsAddTv;

  private UibaseLayoutBonusPointsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusPointsAddTv) {
    this.rootView = rootView;
    this.bonusPointsAddTv = bonusPointsAddTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutBonusPointsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutBonusPointsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater itself never attaches the view. When attachToParent is
    // true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uibase_layout_bonus_points_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutBonusPointsPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus_points_add_tv;
      TextView bonusPointsAddTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsAddTv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails.
      return new UibaseLayoutBonusPointsPopupBinding((LinearLayout) rootView, bonusPointsAddTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
