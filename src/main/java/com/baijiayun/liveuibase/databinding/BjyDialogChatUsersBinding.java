/*
 * Inflates or wraps the bjy_dialog_chat_users layout and exposes its LinearLayout root plus a
 * RecyclerView, a RelativeLayout, two TextViews and a nested LinearLayout as final fields. The
 * inflate overloads produce the tree and pass it to bind, which checks the five views by ID in a
 * fixed order and either constructs the binding or throws on the first one missing. Callers then
 * use the fields directly, for example handing the RecyclerView its adapter.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyDialogChatUsersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogChatUserRecyclerView;

  @NonNull
  public final RelativeLayout dialogPrivateChatContainer;

  @NonNull
  public final TextView dialogPrivateChatStatusContent;

  @NonNull
  public final TextView endPrivateChatBtn;

  @NonNull
  public final LinearLayout noOnlineChat;

  /**
   * Private; the only caller is bind, after each view has been found.
   */
  private BjyDialogChatUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogChatUserRecyclerView,
      @NonNull RelativeLayout dialogPrivateChatContainer,
      @NonNull TextView dialogPrivateChatStatusContent, @NonNull TextView endPrivateChatBtn,
      @NonNull LinearLayout noOnlineChat) {
    this.rootView = rootView;
    this.dialogChatUserRecyclerView = dialogChatUserRecyclerView;
    this.dialogPrivateChatContainer = dialogPrivateChatContainer;
    this.dialogPrivateChatStatusContent = dialogPrivateChatStatusContent;
    this.endPrivateChatBtn = endPrivateChatBtn;
    this.noOnlineChat = noOnlineChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyDialogChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyDialogChatUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root itself comes back; attachToParent true then needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bjy_dialog_chat_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens right after inflation, so a layout missing a required view fails at this
    // call.
    return bind(root);
  }

  @NonNull
  public static BjyDialogChatUsersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups go recycler view, private chat container, status text, end button, empty-state
    // layout; the first null one ends the block.
    missingId: {
      id = R.id.dialog_chat_user_recycler_view;
      // findChildViewById searches only under rootView, returning null when rootView is not a
      // ViewGroup, so such a root fails on this first lookup.
      RecyclerView dialogChatUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_private_chat_container;
      RelativeLayout dialogPrivateChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivateChatContainer == null) {
        break missingId;
      }

      id = R.id.dialog_private_chat_status_content;
      TextView dialogPrivateChatStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivateChatStatusContent == null) {
        break missingId;
      }

      id = R.id.end_private_chat_btn;
      TextView endPrivateChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (endPrivateChatBtn == null) {
        break missingId;
      }

      id = R.id.no_online_chat;
      // This nested LinearLayout is found by its own ID below the root; it is not the root, since
      // the lookup skips rootView itself.
      LinearLayout noOnlineChat = ViewBindings.findChildViewById(rootView, id);
      if (noOnlineChat == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when it is not a LinearLayout.
      return new BjyDialogChatUsersBinding((LinearLayout) rootView, dialogChatUserRecyclerView,
          dialogPrivateChatContainer, dialogPrivateChatStatusContent, endPrivateChatBtn,
          noOnlineChat);
    }
    // id is the lookup that failed; a missing end button, for instance, is reported by its
    // end_private_chat_btn resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
