/*
 * Inflates or wraps the bjy_chat_stick_item_layout layout and exposes its RelativeLayout root with
 * five TextViews and one AppCompatImageView as final fields. The inflate overloads create the view
 * tree and hand it to bind; bind looks up each child by ID in a fixed order and either constructs
 * the binding or throws naming the first absent ID. Callers keep the returned instance and read
 * the fields instead of searching the tree again.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyChatStickItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to add to a list row or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentChatCancelSticky;

  @NonNull
  public final TextView fragmentChatStickyContent;

  @NonNull
  public final TextView fragmentChatStickyCount;

  @NonNull
  public final AppCompatImageView fragmentChatStickyImage;

  @NonNull
  public final TextView fragmentChatStickyLogo;

  @NonNull
  public final TextView fragmentChatStickyUser;

  /**
   * Reached only through bind, after each view has passed its null check.
   */
  private BjyChatStickItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentChatCancelSticky, @NonNull TextView fragmentChatStickyContent,
      @NonNull TextView fragmentChatStickyCount,
      @NonNull AppCompatImageView fragmentChatStickyImage, @NonNull TextView fragmentChatStickyLogo,
      @NonNull TextView fragmentChatStickyUser) {
    this.rootView = rootView;
    this.fragmentChatCancelSticky = fragmentChatCancelSticky;
    this.fragmentChatStickyContent = fragmentChatStickyContent;
    this.fragmentChatStickyCount = fragmentChatStickyCount;
    this.fragmentChatStickyImage = fragmentChatStickyImage;
    this.fragmentChatStickyLogo = fragmentChatStickyLogo;
    this.fragmentChatStickyUser = fragmentChatStickyUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyChatStickItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyChatStickItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the call returns the layout root itself; attaching is done
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_chat_stick_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyChatStickItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss: if only fragment_chat_sticky_count
      // were absent, the cancel and content lookups pass, the third breaks out, and the image,
      // logo and user lookups never run.
      id = R.id.fragment_chat_cancel_sticky;
      TextView fragmentChatCancelSticky = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatCancelSticky == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_content;
      TextView fragmentChatStickyContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyContent == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_count;
      TextView fragmentChatStickyCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyCount == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_image;
      // The generic lookup casts to the assigned type, so a view with this ID that is not an
      // AppCompatImageView raises ClassCastException here rather than yielding null.
      AppCompatImageView fragmentChatStickyImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyImage == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_logo;
      TextView fragmentChatStickyLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyLogo == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_user;
      TextView fragmentChatStickyUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyUser == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a RelativeLayout.
      return new BjyChatStickItemLayoutBinding((RelativeLayout) rootView, fragmentChatCancelSticky,
          fragmentChatStickyContent, fragmentChatStickyCount, fragmentChatStickyImage,
          fragmentChatStickyLogo, fragmentChatStickyUser);
    }
    // Reached only through a break, so id is the failing lookup; its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
