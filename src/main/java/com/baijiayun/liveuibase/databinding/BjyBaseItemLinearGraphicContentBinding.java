/*
 * Binds a linear graphic-content item: a ConstraintLayout root holding a FlexboxLayout, a
 * publisher avatar and name, and the published content and time text views. Callers reach bind
 * through either inflate overload or pass an existing view. bind resolves all five children by id
 * in a fixed order and only then builds the binding, so a returned instance has every field set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.google.android.flexbox.FlexboxLayout;

public final class BjyBaseItemLinearGraphicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, this is the only child bound as a layout container rather than as
   * a text or image view; a layout without it cannot be bound.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView itemPublishContent;

  @NonNull
  public final TextView itemPublishTime;

  @NonNull
  public final ImageFilterView itemPublisherAvatar;

  @NonNull
  public final TextView itemPublisherName;

  private BjyBaseItemLinearGraphicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull TextView itemPublishContent,
      @NonNull TextView itemPublishTime, @NonNull ImageFilterView itemPublisherAvatar,
      @NonNull TextView itemPublisherName) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.itemPublishContent = itemPublishContent;
    this.itemPublishTime = itemPublishTime;
    this.itemPublisherAvatar = itemPublisherAvatar;
    this.itemPublisherName = itemPublisherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemLinearGraphicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseItemLinearGraphicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_base_item_linear_graphic_content, parent, false);
    // Attaching happens only after inflating with false, so the returned binding is built on root
    // and not on parent. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseItemLinearGraphicContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The lookup order is flexbox, content, time, avatar, name. On the first null, the break skips
    // the remaining lookups and the constructor, and id still holds that view's id for the message
    // below.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.item_publish_content;
      TextView itemPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPublishContent == null) {
        break missingId;
      }

      id = R.id.item_publish_time;
      TextView itemPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPublishTime == null) {
        break missingId;
      }

      id = R.id.item_publisher_avatar;
      ImageFilterView itemPublisherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.item_publisher_name;
      TextView itemPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (itemPublisherName == null) {
        break missingId;
      }

      return new BjyBaseItemLinearGraphicContentBinding((ConstraintLayout) rootView, flexboxLayout,
          itemPublishContent, itemPublishTime, itemPublisherAvatar, itemPublisherName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id's XML name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
