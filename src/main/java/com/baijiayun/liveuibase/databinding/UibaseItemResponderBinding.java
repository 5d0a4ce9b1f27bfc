/*
 * Holds typed references to one responder row: a RelativeLayout root with a crown ImageView and
 * TextViews for the count, group name, user name and serial number. inflate builds the view from
 * R.layout.uibase_item_responder and hands it to bind, which can also take a view inflated
 * elsewhere. bind looks up the five children by id in order and stops at the first that is not
 * found, throwing a NullPointerException that names it, so a returned instance never holds a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseItemResponderBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResponderCrown;

  @NonNull
  public final TextView tvResponderCount;

  @NonNull
  public final TextView tvResponderGroupName;

  @NonNull
  public final TextView tvResponderUsername;

  @NonNull
  public final TextView tvSerialNumber;

  private UibaseItemResponderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResponderCrown, @NonNull TextView tvResponderCount,
      @NonNull TextView tvResponderGroupName, @NonNull TextView tvResponderUsername,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivResponderCrown = ivResponderCrown;
    this.tvResponderCount = tvResponderCount;
    this.tvResponderGroupName = tvResponderGroupName;
    this.tvResponderUsername = tvResponderUsername;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseItemResponderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseItemResponderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_item_responder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseItemResponderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if the crown and the serial number are both absent the
      // exception names iv_responder_crown.
      id = R.id.iv_responder_crown;
      ImageView ivResponderCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivResponderCrown == null) {
        break missingId;
      }

      id = R.id.tv_responder_count;
      TextView tvResponderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderCount == null) {
        break missingId;
      }

      id = R.id.tv_responder_group_name;
      TextView tvResponderGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderGroupName == null) {
        break missingId;
      }

      id = R.id.tv_responder_username;
      TextView tvResponderUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderUsername == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups found their view.
      return new UibaseItemResponderBinding((RelativeLayout) rootView, ivResponderCrown,
          tvResponderCount, tvResponderGroupName, tvResponderUsername, tvSerialNumber);
    }
    // The full resource name of the last id tried goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
