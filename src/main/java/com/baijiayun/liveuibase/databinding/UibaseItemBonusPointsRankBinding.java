/*
 * Holds typed references to one bonus points rank row: a RelativeLayout root with a
 * CircleColorView and TextViews for points, rank and user name. inflate builds the view from
 * R.layout.uibase_item_bonus_points_rank and passes it to bind; bind also works on a view inflated
 * elsewhere. The four children are looked up by id in order, and the first one not found ends the
 * call with an exception naming its id.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.liveuibase.R;

public final class UibaseItemBonusPointsRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleColorView circleColorView;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView userNameTv;

  private UibaseItemBonusPointsRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleColorView circleColorView, @NonNull TextView pointsTv, @NonNull TextView rankTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.circleColorView = circleColorView;
    this.pointsTv = pointsTv;
    this.rankTv = rankTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseItemBonusPointsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseItemBonusPointsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the view is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uibase_item_bonus_points_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseItemBonusPointsRankBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.circle_color_view;
      // findChildViewById returns the found view as the declared type, so if the view with this id
      // is not a CircleColorView the assignment throws ClassCastException.
      CircleColorView circleColorView = ViewBindings.findChildViewById(rootView, id);
      if (circleColorView == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new UibaseItemBonusPointsRankBinding((RelativeLayout) rootView, circleColorView,
          pointsTv, rankTv, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
