/*
 * Wraps the floating recycler item layout: a LinearLayout root holding a text view and a
 * CheckImageView. Either inflate overload inflates the layout and passes the root to bind, or bind
 * can be called directly on an existing root. bind looks up the text view first and then the
 * image. The first one not found ends the search, and its resource name is reported in a
 * NullPointerException.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.common.CheckImageView;

public final class BjyItemIvPptFloatingRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floatChatUserTv;

  @NonNull
  public final CheckImageView floatImgMsgIv;

  private BjyItemIvPptFloatingRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatChatUserTv, @NonNull CheckImageView floatImgMsgIv) {
    this.rootView = rootView;
    this.floatChatUserTv = floatChatUserTv;
    this.floatImgMsgIv = floatImgMsgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyItemIvPptFloatingRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyItemIvPptFloatingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only supplies layout params; addView then attaches the root
    // when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bjy_item_iv_ppt_floating_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyItemIvPptFloatingRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that was not found. If
    // float_chat_user_tv is absent, the image lookup never runs.
    missingId: {
      id = R.id.float_chat_user_tv;
      TextView floatChatUserTv = ViewBindings.findChildViewById(rootView, id);
      if (floatChatUserTv == null) {
        break missingId;
      }

      id = R.id.float_img_msg_iv;
      // A view with this ID that is not a CheckImageView causes a ClassCastException here, not a
      // null result.
      CheckImageView floatImgMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (floatImgMsgIv == null) {
        break missingId;
      }

      return new BjyItemIvPptFloatingRecyclerBinding((LinearLayout) rootView, floatChatUserTv,
          floatImgMsgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
