/*
 * Binds the divider layout, whose LinearLayout root holds one required image view,
 * windowCourseWareLoading. inflate builds the view tree and passes it to bind. bind fails fast
 * with a named id when that child is missing.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseBluetoothDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView windowCourseWareLoading;

  private UibaseBluetoothDividerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView windowCourseWareLoading) {
    this.rootView = rootView;
    this.windowCourseWareLoading = windowCourseWareLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseBluetoothDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseBluetoothDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_bluetooth_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseBluetoothDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored first so that the error path below can name it if the lookup returns
      // null.
      id = R.id.window_course_ware_loading;
      AppCompatImageView windowCourseWareLoading = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWareLoading == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new UibaseBluetoothDividerBinding((LinearLayout) rootView, windowCourseWareLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
