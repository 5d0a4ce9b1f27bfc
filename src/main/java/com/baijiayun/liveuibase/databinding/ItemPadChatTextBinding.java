/*
 * Binds a single ChatMessageView that is inflated directly into a caller-supplied parent. The
 * inflate call adds the layout's content to that parent and then runs bind on the parent itself,
 * so the binding's root is the caller's ViewGroup. bind fails with a NullPointerException naming
 * the id if the message view is not found under the root.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.chat.ChatMessageView;

public final class ItemPadChatTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatMessageView chatMessageContent;

  private ItemPadChatTextBinding(@NonNull View rootView,
      @NonNull ChatMessageView chatMessageContent) {
    this.rootView = rootView;
    this.chatMessageContent = chatMessageContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the content is always added into an existing container; there
    // is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_pad_chat_text, parent);
    // Binds against parent rather than a new view, so getRoot returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ItemPadChatTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_message_content;
      ChatMessageView chatMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContent == null) {
        break missingId;
      }

      // No cast is needed: the root is kept as a plain View.
      return new ItemPadChatTextBinding(rootView, chatMessageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
