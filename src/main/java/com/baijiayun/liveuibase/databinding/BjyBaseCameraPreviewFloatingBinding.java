/*
 * Binds the bjy_base_camera_preview_floating layout, whose ConstraintLayout root must contain a
 * TextureView with id camera_preview. inflate builds the tree, and bind checks for that one child
 * before wrapping both views.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * A view binding for the layout bjy_base_camera_preview_floating
 */
public final class BjyBaseCameraPreviewFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only required child; bind fails unless it is found under the root.
   */
  @NonNull
  public final TextureView cameraPreview;

  private BjyBaseCameraPreviewFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView cameraPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseCameraPreviewFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseCameraPreviewFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the flag is honoured while root stays the layout's own top
    // view. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bjy_base_camera_preview_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseCameraPreviewFloatingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports camera_preview.
    missingId: {
      id = R.id.camera_preview;
      TextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new BjyBaseCameraPreviewFloatingBinding((ConstraintLayout) rootView, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
