/*
 * Gives typed access to the two avatar views and two name views of the draw layout. inflate
 * inflates the layout and passes its root to bind, which checks the left avatar, left name, right
 * avatar and right name in that order. The first one absent throws; otherwise all four fields are
 * set. Unlike the PK layout, this one has no vote or bar views, so bind checks only four ids.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Binding for bjy_base_layout_pk_result_draw: both contestants of a PK vote that ended in a draw.
 */
public final class BjyBaseLayoutPkResultDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView leftUsernameTv;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView rightUsernameTv;

  /**
   * All four views and the root come from bind; the constructor only stores them and checks
   * nothing.
   */
  private BjyBaseLayoutPkResultDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftAvatarIv, @NonNull TextView leftUsernameTv,
      @NonNull ImageView rightAvatarIv, @NonNull TextView rightUsernameTv) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.leftUsernameTv = leftUsernameTv;
    this.rightAvatarIv = rightAvatarIv;
    this.rightUsernameTv = rightUsernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkResultDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the view comes back detached and the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseLayoutPkResultDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_base_layout_pk_result_draw, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseLayoutPkResultDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups search the children of rootView, so an id that sits on the root itself does
      // not satisfy them.
      id = R.id.left_avatar_iv;
      ImageView leftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.left_username_tv;
      TextView leftUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftUsernameTv == null) {
        break missingId;
      }

      id = R.id.right_avatar_iv;
      ImageView rightAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarIv == null) {
        break missingId;
      }

      id = R.id.right_username_tv;
      TextView rightUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightUsernameTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new BjyBaseLayoutPkResultDrawBinding((ConstraintLayout) rootView, leftAvatarIv,
          leftUsernameTv, rightAvatarIv, rightUsernameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
