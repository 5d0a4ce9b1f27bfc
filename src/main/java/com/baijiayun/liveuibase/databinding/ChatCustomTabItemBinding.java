/*
 * Holds typed references to the two TextViews of the chat_custom_tab_item layout, whose root is a
 * FrameLayout. Callers inflate through either inflate method, or call bind on an existing view.
 * bind throws a NullPointerException naming the first missing id.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class ChatCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemChatTv;

  @NonNull
  public final TextView itemRedTipTv;

  private ChatCustomTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemChatTv,
      @NonNull TextView itemRedTipTv) {
    this.rootView = rootView;
    this.itemChatTv = itemChatTv;
    this.itemRedTipTv = itemRedTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated FrameLayout; the parent, if any, only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.chat_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCustomTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // item_chat_tv is checked before item_red_tip_tv, so when both are missing the exception names
    // item_chat_tv.
    missingId: {
      id = R.id.item_chat_tv;
      TextView itemChatTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTv == null) {
        break missingId;
      }

      id = R.id.item_red_tip_tv;
      TextView itemRedTipTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRedTipTv == null) {
        break missingId;
      }

      // The root view must be a FrameLayout or this cast throws a ClassCastException; both fields
      // are non-null at this point.
      return new ChatCustomTabItemBinding((FrameLayout) rootView, itemChatTv, itemRedTipTv);
    }
    // Only reached after a break, with id naming the TextView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
