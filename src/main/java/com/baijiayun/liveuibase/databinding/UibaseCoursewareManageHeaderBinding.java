/*
 * Binds the courseware manage header: a RelativeLayout root with a title text and a close icon.
 * Either inflate overload builds the tree and calls bind. bind checks the title first and the
 * close icon second, throwing with the first missing id. bind also works on an existing header
 * view.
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

import com.baijiayun.liveuibase.R;

public final class UibaseCoursewareManageHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baseCourseWareTitle;

  /**
   * Only a reference; any close action is attached by the caller.
   */
  @NonNull
  public final AppCompatImageView windowCourseWareClose;

  private UibaseCoursewareManageHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baseCourseWareTitle, @NonNull AppCompatImageView windowCourseWareClose) {
    this.rootView = rootView;
    this.baseCourseWareTitle = baseCourseWareTitle;
    this.windowCourseWareClose = windowCourseWareClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseCoursewareManageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller adds the root to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseCoursewareManageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.uibase_courseware_manage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseCoursewareManageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_course_ware_title;
      TextView baseCourseWareTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseWareTitle == null) {
        break missingId;
      }

      id = R.id.window_course_ware_close;
      AppCompatImageView windowCourseWareClose = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWareClose == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new UibaseCoursewareManageHeaderBinding((RelativeLayout) rootView, baseCourseWareTitle,
          windowCourseWareClose);
    }
    // Reached only through a break, where id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
