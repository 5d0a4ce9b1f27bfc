/*
 * Wraps the online group parent row layout: a RelativeLayout root holding a CircleTextView, two
 * image views and two text views. Both inflate overloads inflate the layout and pass the root to
 * bind, which can also be called on an existing root. bind looks up the five children in a fixed
 * order and builds the binding only after all of them are found. The first ID not found ends the
 * search and is reported by name in a NullPointerException.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.CircleTextView;

public final class BjyItemOnlineGroupParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleTextView ctvItemOnlineParent;

  @NonNull
  public final AppCompatImageView itemOnlineParentEnterSubRoomIv;

  @NonNull
  public final ImageView ivItemOnlineParentState;

  @NonNull
  public final TextView tvItemOnlineParentNumber;

  @NonNull
  public final TextView tvItemOnlineParentTitle;

  private BjyItemOnlineGroupParentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTextView ctvItemOnlineParent,
      @NonNull AppCompatImageView itemOnlineParentEnterSubRoomIv,
      @NonNull ImageView ivItemOnlineParentState, @NonNull TextView tvItemOnlineParentNumber,
      @NonNull TextView tvItemOnlineParentTitle) {
    this.rootView = rootView;
    this.ctvItemOnlineParent = ctvItemOnlineParent;
    this.itemOnlineParentEnterSubRoomIv = itemOnlineParentEnterSubRoomIv;
    this.ivItemOnlineParentState = ivItemOnlineParentState;
    this.tvItemOnlineParentNumber = tvItemOnlineParentNumber;
    this.tvItemOnlineParentTitle = tvItemOnlineParentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyItemOnlineGroupParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyItemOnlineGroupParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the parent's layout params to
    // the root. addView below attaches it only when attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.bjy_item_online_group_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyItemOnlineGroupParentBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID about to be looked up, so on a break it names the
    // view that was not found. For example, if iv_item_online_parent_state is absent, the first
    // two lookups succeed, id stays on that state ID, and the number and title lookups never run.
    missingId: {
      id = R.id.ctv_item_online_parent;
      // findChildViewById is generic, so a view with this ID of another class causes a
      // ClassCastException at this assignment, not a null result.
      CircleTextView ctvItemOnlineParent = ViewBindings.findChildViewById(rootView, id);
      if (ctvItemOnlineParent == null) {
        break missingId;
      }

      id = R.id.item_online_parent_enter_sub_room_iv;
      AppCompatImageView itemOnlineParentEnterSubRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOnlineParentEnterSubRoomIv == null) {
        break missingId;
      }

      id = R.id.iv_item_online_parent_state;
      ImageView ivItemOnlineParentState = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOnlineParentState == null) {
        break missingId;
      }

      id = R.id.tv_item_online_parent_number;
      TextView tvItemOnlineParentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOnlineParentNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_online_parent_title;
      TextView tvItemOnlineParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOnlineParentTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BjyItemOnlineGroupParentBinding((RelativeLayout) rootView, ctvItemOnlineParent,
          itemOnlineParentEnterSubRoomIv, ivItemOnlineParentState, tvItemOnlineParentNumber,
          tvItemOnlineParentTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
