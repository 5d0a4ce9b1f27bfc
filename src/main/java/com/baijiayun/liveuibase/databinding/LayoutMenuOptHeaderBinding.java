/*
 * Holds typed references to the avatar, name and role views of the layout_menu_opt_header layout,
 * whose root must be a RelativeLayout. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by id and throws if any is absent, so a returned
 * binding always has every field set.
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

import com.baijiayun.livebase.widgets.view.RoundImageView;
import com.baijiayun.liveuibase.R;

public final class LayoutMenuOptHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  private LayoutMenuOptHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName, @NonNull TextView userRole) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuOptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuOptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attaching is never done inside inflate, so the inflater can size
    // the root from the parent's layout params while attachment happens through addView below.
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_menu_opt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuOptHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the id being checked, so breaking out
    // reports the first missing view. For example, a layout lacking both userName and userRole
    // reports only userName's id.
    missingId: {
      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new LayoutMenuOptHeaderBinding((RelativeLayout) rootView, userAvatar, userName,
          userRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
