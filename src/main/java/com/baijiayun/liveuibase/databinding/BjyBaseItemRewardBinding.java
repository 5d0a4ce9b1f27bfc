/*
 * Binds a reward item: a ConstraintLayout root with four TextViews for content, status, time and
 * way. bind treats the root itself as container and then finds the four text views by id. If any
 * is absent, it throws naming that view; otherwise every field is set.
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

public final class BjyBaseItemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, made public under this name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView rewardContentTv;

  @NonNull
  public final TextView rewardStatusTv;

  @NonNull
  public final TextView rewardTimeTv;

  @NonNull
  public final TextView rewardWayTv;

  private BjyBaseItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView rewardContentTv,
      @NonNull TextView rewardStatusTv, @NonNull TextView rewardTimeTv,
      @NonNull TextView rewardWayTv) {
    this.rootView = rootView;
    this.container = container;
    this.rewardContentTv = rewardContentTv;
    this.rewardStatusTv = rewardStatusTv;
    this.rewardTimeTv = rewardTimeTv;
    this.rewardWayTv = rewardWayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout root; the explicit addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.bjy_base_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseItemRewardBinding bind(@NonNull View rootView) {
    // The root is cast here, before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException without reaching the missing-view check.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a missing child view, id holds the id that was not found.
    int id;
    // Checked in the order content, status, time, way. If status and time are both absent, id
    // equals R.id.reward_status_tv at the break, and that name is reported.
    missingId: {
      id = R.id.reward_content_tv;
      TextView rewardContentTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardContentTv == null) {
        break missingId;
      }

      id = R.id.reward_status_tv;
      TextView rewardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatusTv == null) {
        break missingId;
      }

      id = R.id.reward_time_tv;
      TextView rewardTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTimeTv == null) {
        break missingId;
      }

      id = R.id.reward_way_tv;
      TextView rewardWayTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardWayTv == null) {
        break missingId;
      }

      return new BjyBaseItemRewardBinding((ConstraintLayout) rootView, container, rewardContentTv,
          rewardStatusTv, rewardTimeTv, rewardWayTv);
    }
    // The thrown message is the fixed prefix joined with the resource name, for example ending in
    // id/reward_way_tv when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
