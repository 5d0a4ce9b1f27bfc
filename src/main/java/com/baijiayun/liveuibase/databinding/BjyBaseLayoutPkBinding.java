/*
 * Holds typed references to the views of the PK layout, so callers reach them without their own
 * lookups. A binding is made either by inflate, which inflates the layout and hands its root to
 * bind, or by calling bind on a root that is already inflated. bind looks up the seven child views
 * one after another and throws on the first one that is absent, so every public field is non-null
 * once an instance exists.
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
import com.baijiayun.liveuibase.widgets.PKView;

/**
 * Binding for bjy_base_layout_pk: the two contestants, their vote buttons and the PK bar.
 */
public final class BjyBaseLayoutPkBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView leftUsernameTv;

  @NonNull
  public final TextView leftVoteTv;

  @NonNull
  public final PKView pkView;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView rightUsernameTv;

  @NonNull
  public final TextView rightVoteTv;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private BjyBaseLayoutPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftAvatarIv, @NonNull TextView leftUsernameTv,
      @NonNull TextView leftVoteTv, @NonNull PKView pkView, @NonNull ImageView rightAvatarIv,
      @NonNull TextView rightUsernameTv, @NonNull TextView rightVoteTv) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.leftUsernameTv = leftUsernameTv;
    this.leftVoteTv = leftVoteTv;
    this.pkView = pkView;
    this.rightAvatarIv = rightAvatarIv;
    this.rightUsernameTv = rightUsernameTv;
    this.rightVoteTv = rightVoteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseLayoutPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attaching is left to
    // the next step; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bjy_base_layout_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseLayoutPkBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the block it still holds the
    // missing id, and only the first missing view is reported.
    int id;
    missingId: {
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

      id = R.id.left_vote_tv;
      TextView leftVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (leftVoteTv == null) {
        break missingId;
      }

      id = R.id.pk_view;
      PKView pkView = ViewBindings.findChildViewById(rootView, id);
      if (pkView == null) {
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

      id = R.id.right_vote_tv;
      TextView rightVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (rightVoteTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BjyBaseLayoutPkBinding((ConstraintLayout) rootView, leftAvatarIv, leftUsernameTv,
          leftVoteTv, pkView, rightAvatarIv, rightUsernameTv, rightVoteTv);
    }
    // For example, with left_username_tv absent, id holds R.id.left_username_tv and the message
    // ends with "<package>:id/left_username_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
