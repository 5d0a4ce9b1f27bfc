/*
 * Binds a reward-task item: a ConstraintLayout root holding condition and description TextViews,
 * two ImageViews, a plain TextView and an AppCompatTextView. bind reuses the root as container,
 * then finds the six children by id. A returned binding has all eight fields set, and any missing
 * child ends the call with an exception naming it.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseItemRewardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view as rootView; both are set from the one argument passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView watchRewardConditionDescTv;

  @NonNull
  public final TextView watchRewardConditionTv;

  @NonNull
  public final ImageView watchRewardIv;

  @NonNull
  public final TextView watchRewardTv;

  @NonNull
  public final ImageView watchRewardTypeIv;

  /**
   * Unlike the other text fields, this is typed as AppCompatTextView, so the view with this id
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView watchRewardTypeTv;

  private BjyBaseItemRewardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView watchRewardConditionDescTv,
      @NonNull TextView watchRewardConditionTv, @NonNull ImageView watchRewardIv,
      @NonNull TextView watchRewardTv, @NonNull ImageView watchRewardTypeIv,
      @NonNull AppCompatTextView watchRewardTypeTv) {
    this.rootView = rootView;
    this.container = container;
    this.watchRewardConditionDescTv = watchRewardConditionDescTv;
    this.watchRewardConditionTv = watchRewardConditionTv;
    this.watchRewardIv = watchRewardIv;
    this.watchRewardTv = watchRewardTv;
    this.watchRewardTypeIv = watchRewardTypeIv;
    this.watchRewardTypeTv = watchRewardTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns root itself because attachToRoot is false; the parent, if there is one, only shapes
    // root's layout params.
    View root = inflater.inflate(R.layout.bjy_base_item_reward_task, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseItemRewardTaskBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException first.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a missing child view, id holds the id that was not found.
    int id;
    // Six lookups run in the order condition description, condition, reward image, reward text,
    // type image, type text. The first null breaks out with id still set to it, so the later views
    // are never searched.
    missingId: {
      id = R.id.watch_reward_condition_desc_tv;
      TextView watchRewardConditionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardConditionDescTv == null) {
        break missingId;
      }

      id = R.id.watch_reward_condition_tv;
      TextView watchRewardConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardConditionTv == null) {
        break missingId;
      }

      id = R.id.watch_reward_iv;
      ImageView watchRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardIv == null) {
        break missingId;
      }

      id = R.id.watch_reward_tv;
      TextView watchRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardTv == null) {
        break missingId;
      }

      id = R.id.watch_reward_type_iv;
      ImageView watchRewardTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardTypeIv == null) {
        break missingId;
      }

      id = R.id.watch_reward_type_tv;
      AppCompatTextView watchRewardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardTypeTv == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; container and the cast root are the same
      // object.
      return new BjyBaseItemRewardTaskBinding((ConstraintLayout) rootView, container,
          watchRewardConditionDescTv, watchRewardConditionTv, watchRewardIv, watchRewardTv,
          watchRewardTypeIv, watchRewardTypeTv);
    }
    // Resolves the recorded id to its resource name so the exception text names the XML view, for
    // example ending in id/watch_reward_type_tv if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
