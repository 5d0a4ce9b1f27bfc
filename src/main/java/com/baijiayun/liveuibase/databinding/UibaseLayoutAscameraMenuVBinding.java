/*
 * Holds typed references to a vertical camera menu: a ConstraintLayout root with close and camera
 * switch AppCompatImageViews and a menu TextView. inflate builds the view from
 * R.layout.uibase_layout_ascamera_menu_v and passes it to bind, and bind can also take a view
 * inflated elsewhere. The three children are looked up by id in order, and the first absent one
 * ends the call with an exception.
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

public final class UibaseLayoutAscameraMenuVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  @NonNull
  public final TextView tvMenu;

  private UibaseLayoutAscameraMenuVBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSwitchCamera,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSwitchCamera = ivSwitchCamera;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutAscameraMenuVBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes give no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutAscameraMenuVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_layout_ascamera_menu_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutAscameraMenuVBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // If both the close and the menu views are absent, the exception names ivClose, since it is
      // looked up first.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs a ConstraintLayout root.
      return new UibaseLayoutAscameraMenuVBinding((ConstraintLayout) rootView, ivClose,
          ivSwitchCamera, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
