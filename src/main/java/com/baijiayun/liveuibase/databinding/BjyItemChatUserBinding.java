/*
 * Wraps the chat user item layout, whose root RelativeLayout also serves as the
 * itemPrivateChatUser view, and gives typed access to the avatar and three text views. Both
 * inflate overloads inflate the layout and pass the root to bind, which can also be called on a
 * root that is already inflated. bind looks up the four children in a fixed order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.RoundImageView;
import com.baijiayun.liveuibase.R;

public final class BjyItemChatUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChatUserAssistTag;

  @NonNull
  public final RoundImageView itemChatUserAvatar;

  @NonNull
  public final TextView itemChatUserName;

  @NonNull
  public final TextView itemChatUserTeacherTag;

  /**
   * This is the same object as rootView, because the layout's root carries this ID; it is never
   * looked up as a child.
   */
  @NonNull
  public final RelativeLayout itemPrivateChatUser;

  private BjyItemChatUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemChatUserAssistTag, @NonNull RoundImageView itemChatUserAvatar,
      @NonNull TextView itemChatUserName, @NonNull TextView itemChatUserTeacherTag,
      @NonNull RelativeLayout itemPrivateChatUser) {
    this.rootView = rootView;
    this.itemChatUserAssistTag = itemChatUserAssistTag;
    this.itemChatUserAvatar = itemChatUserAvatar;
    this.itemChatUserName = itemChatUserName;
    this.itemChatUserTeacherTag = itemChatUserTeacherTag;
    this.itemPrivateChatUser = itemPrivateChatUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent, and
    // addView then attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bjy_item_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyItemChatUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found.
    // Lookups after the failing one are skipped.
    missingId: {
      id = R.id.item_chat_user_assist_tag;
      TextView itemChatUserAssistTag = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserAssistTag == null) {
        break missingId;
      }

      id = R.id.item_chat_user_avatar;
      // findChildViewById is generic, so a view with this ID that is not a RoundImageView fails
      // with ClassCastException here rather than returning null.
      RoundImageView itemChatUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_chat_user_name;
      TextView itemChatUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserName == null) {
        break missingId;
      }

      id = R.id.item_chat_user_teacher_tag;
      TextView itemChatUserTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserTeacherTag == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the view that carries this
      // ID on the root itself is taken by casting the root. For that reason it can never be the
      // missing ID.
      RelativeLayout itemPrivateChatUser = (RelativeLayout) rootView;

      return new BjyItemChatUserBinding((RelativeLayout) rootView, itemChatUserAssistTag,
          itemChatUserAvatar, itemChatUserName, itemChatUserTeacherTag, itemPrivateChatUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
