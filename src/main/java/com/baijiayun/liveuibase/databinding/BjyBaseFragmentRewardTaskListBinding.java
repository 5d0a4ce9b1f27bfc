/*
 * Binds the reward task list layout: a ConstraintLayout root holding a close icon, a RecyclerView,
 * a title, a description and a divider. Either inflate overload builds the tree from
 * R.layout.bjy_base_fragment_reward_task_list and calls bind. bind finds each required child in
 * field-name order and stops at the first missing one. The constructor is private, so a binding
 * exists only after every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseFragmentRewardTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout liveShowShopContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleDescTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewDivH;

  private BjyBaseFragmentRewardTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout liveShowShopContainer,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleDescTv,
      @NonNull TextView titleTv, @NonNull View viewDivH) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.liveShowShopContainer = liveShowShopContainer;
    this.recyclerView = recyclerView;
    this.titleDescTv = titleDescTv;
    this.titleTv = titleTv;
    this.viewDivH = viewDivH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentRewardTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentRewardTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.bjy_base_fragment_reward_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentRewardTaskListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id set to that lookup's id, and the code after
    // the block turns that id into an exception.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Takes the root without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout liveShowShopContainer = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      // The lookup's result is assigned to an AppCompatTextView, so a view of another class under
      // title_desc_tv throws ClassCastException instead of breaking out to the error path.
      AppCompatTextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_div_h;
      View viewDivH = ViewBindings.findChildViewById(rootView, id);
      if (viewDivH == null) {
        break missingId;
      }

      return new BjyBaseFragmentRewardTaskListBinding((ConstraintLayout) rootView, closeIv,
          liveShowShopContainer, recyclerView, titleDescTv, titleTv, viewDivH);
    }
    // For example, if title_tv is missing, id holds R.id.title_tv and the message ends in
    // "id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
