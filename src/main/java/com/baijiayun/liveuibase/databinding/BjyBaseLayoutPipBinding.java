/*
 * Wraps the picture-in-picture layout: a FrameLayout root holding the back and close images and an
 * inner FrameLayout for video. bind looks up back_iv, close_iv and video_container in that order
 * and throws NullPointerException naming the first one it cannot find, so a returned binding
 * always has all three views. The inflate overloads inflate the layout resource and hand the root
 * to bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Binding for bjy_base_layout_pip: the picture-in-picture video container and its back and close
 * buttons.
 */
public final class BjyBaseLayoutPipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * A nested FrameLayout, separate from the root that getRoot returns.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private BjyBaseLayoutPipBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView closeIv, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseLayoutPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bjy_base_layout_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseLayoutPipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Checked only after back_iv was found, so a layout missing both views reports back_iv.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a FrameLayout.
      return new BjyBaseLayoutPipBinding((FrameLayout) rootView, backIv, closeIv, videoContainer);
    }
    // The id left in place by the break becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
