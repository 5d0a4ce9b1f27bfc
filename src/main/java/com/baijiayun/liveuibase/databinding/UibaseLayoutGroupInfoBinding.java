/*
 * Binds the group-info layout: a RelativeLayout root containing an award icon, an award-count
 * text, a group-name text, a CircleColorView and a plain View named view_space_active. bind looks
 * these up one by one beneath the root. rlLayoutGroup is not looked up at all but taken as the
 * root itself. inflate supplies bind with a freshly inflated root, optionally added to a parent.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.liveuibase.R;

public final class UibaseLayoutGroupInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGroupAward;

  /**
   * This is always the same object as the root returned by getRoot, since bind assigns the cast
   * root to it.
   */
  @NonNull
  public final RelativeLayout rlLayoutGroup;

  @NonNull
  public final TextView tvGroupAwardCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final CircleColorView viewGroupColor;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewSpaceActive;

  private UibaseLayoutGroupInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGroupAward, @NonNull RelativeLayout rlLayoutGroup,
      @NonNull TextView tvGroupAwardCount, @NonNull TextView tvGroupName,
      @NonNull CircleColorView viewGroupColor, @NonNull View viewSpaceActive) {
    this.rootView = rootView;
    this.ivGroupAward = ivGroupAward;
    this.rlLayoutGroup = rlLayoutGroup;
    this.tvGroupAwardCount = tvGroupAwardCount;
    this.tvGroupName = tvGroupName;
    this.viewGroupColor = viewGroupColor;
    this.viewSpaceActive = viewSpaceActive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uibase_layout_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_group_award;
      AppCompatImageView ivGroupAward = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAward == null) {
        break missingId;
      }

      // No lookup or null check happens for this field; the root view is reused. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the later views are
      // searched.
      RelativeLayout rlLayoutGroup = (RelativeLayout) rootView;

      id = R.id.tv_group_award_count;
      TextView tvGroupAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.view_group_color;
      CircleColorView viewGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupColor == null) {
        break missingId;
      }

      id = R.id.view_space_active;
      View viewSpaceActive = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceActive == null) {
        break missingId;
      }

      return new UibaseLayoutGroupInfoBinding((RelativeLayout) rootView, ivGroupAward, rlLayoutGroup,
          tvGroupAwardCount, tvGroupName, viewGroupColor, viewSpaceActive);
    }
    // id holds the last ID tried. For example, if the group-name text is missing, the award icon
    // and the count text were already found and the message names tv_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
