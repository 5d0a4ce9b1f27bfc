/*
 * Gives typed access to the seven named views of the uibase_activity_ascamera layout under a
 * ConstraintLayout root. These include an LPCameraView, a video container, a placeholder image and
 * text, and three FrameLayout containers for loading, error and menu content. inflate builds the
 * tree and passes it to bind, which checks all seven ids before constructing anything. The binding
 * only holds references, so the views stay part of whatever hierarchy the root joins.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.baijiayun.liveuibase.R;

public final class UibaseActivityAscameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's generic lookup assigns straight to LPCameraView, so a view of another class under this
   * id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final LPCameraView cameraView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * bind finds this with the same search from the root as every other field, so nesting between it
   * and cameraView is not checked.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  private UibaseActivityAscameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LPCameraView cameraView, @NonNull FrameLayout errorContainer,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull FrameLayout loadingContainer,
      @NonNull FrameLayout menuContainer, @NonNull TextView tvPlaceholder,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.errorContainer = errorContainer;
    this.ivPlaceholder = ivPlaceholder;
    this.loadingContainer = loadingContainer;
    this.menuContainer = menuContainer;
    this.tvPlaceholder = tvPlaceholder;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseActivityAscameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseActivityAscameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView on parent does it,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.uibase_activity_ascamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseActivityAscameraBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order with id updated first, so the exception after the block
    // always names the earliest absent view.
    missingId: {
      id = R.id.cameraView;
      LPCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after every child lookup succeeded.
      return new UibaseActivityAscameraBinding((ConstraintLayout) rootView, cameraView, errorContainer, ivPlaceholder, loadingContainer, menuContainer, tvPlaceholder, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
