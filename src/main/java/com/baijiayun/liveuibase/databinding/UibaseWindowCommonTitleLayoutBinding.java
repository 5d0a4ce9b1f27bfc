/*
 * Binds the shared title bar layout, a ConstraintLayout with a close icon, a title icon and a name
 * text. inflate builds it from R.layout.uibase_window_common_title_layout and passes it to bind.
 * UibaseWindowCommonLayoutBinding also calls bind directly on the title container inside its own
 * tree, so both paths go through the same checks and produce the same three fields.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseWindowCommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView baseWindowTitleClose;

  @NonNull
  public final AppCompatImageView baseWindowTitleIcon;

  @NonNull
  public final TextView baseWindowTitleName;

  private UibaseWindowCommonTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView baseWindowTitleClose,
      @NonNull AppCompatImageView baseWindowTitleIcon, @NonNull TextView baseWindowTitleName) {
    this.rootView = rootView;
    this.baseWindowTitleClose = baseWindowTitleClose;
    this.baseWindowTitleIcon = baseWindowTitleIcon;
    this.baseWindowTitleName = baseWindowTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseWindowCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseWindowCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the title root itself; with attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.uibase_window_common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order close, icon, name; if both the icon and the name are missing,
   * only base_window_title_icon is reported.
   */
  @NonNull
  public static UibaseWindowCommonTitleLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.base_window_title_close;
      AppCompatImageView baseWindowTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (baseWindowTitleClose == null) {
        break missingId;
      }

      id = R.id.base_window_title_icon;
      AppCompatImageView baseWindowTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseWindowTitleIcon == null) {
        break missingId;
      }

      id = R.id.base_window_title_name;
      TextView baseWindowTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseWindowTitleName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, and this also rejects an
      // embedded title container of another class.
      return new UibaseWindowCommonTitleLayoutBinding((ConstraintLayout) rootView, baseWindowTitleClose,
          baseWindowTitleIcon, baseWindowTitleName);
    }
    // Names the id of the first failed lookup, so the message points at the child missing from the
    // title layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
