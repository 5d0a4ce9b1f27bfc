/*
 * Declares the data binding surface for the pad chat item layout: nine view references plus two
 * bindable variables, the chat adapter and the message model. Setters are abstract because the
 * concrete subclass must also mark its dirty state and schedule a rebind when a variable changes.
 * Getters just read the protected fields those setters fill. The static inflate and bind overloads
 * delegate to ViewDataBinding with the item_pad_chat layout id. The forms without a component
 * argument use DataBindingUtil's default component.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.livebase.widgets.view.RoundImageView;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.chat.ChatMessageAdapter;

public abstract class ItemPadChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView chatClientIv;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final TextView chatGroupName;

  @NonNull
  public final TextView chatRoleType;

  @NonNull
  public final TextView chatRoleTypeCopy;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final RoundImageView chatUserAvatar;

  @NonNull
  public final TextView chatUserName;

  @NonNull
  public final ConstraintLayout chatUserNameContainer;

  /**
   * Written by the subclass's setAdapter together with its dirty flag; read back by getAdapter and
   * by the binding pass.
   */
  @Bindable
  protected ChatMessageAdapter mAdapter;

  /**
   * Source of the sender, avatar and time shown in the item; null is allowed and leads to null
   * values in the bound views.
   */
  @Bindable
  protected IMessageModel mMessage;

  /**
   * Takes the views in a fixed order that the subclass fills from its mapped bindings array;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemPadChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView chatClientIv, FrameLayout chatContainer, TextView chatGroupName,
      TextView chatRoleType, TextView chatRoleTypeCopy, TextView chatTimeTv,
      RoundImageView chatUserAvatar, TextView chatUserName,
      ConstraintLayout chatUserNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClientIv = chatClientIv;
    this.chatContainer = chatContainer;
    this.chatGroupName = chatGroupName;
    this.chatRoleType = chatRoleType;
    this.chatRoleTypeCopy = chatRoleTypeCopy;
    this.chatTimeTv = chatTimeTv;
    this.chatUserAvatar = chatUserAvatar;
    this.chatUserName = chatUserName;
    this.chatUserNameContainer = chatUserNameContainer;
  }

  /**
   * Implementations store the adapter and request a rebind so the adapter-derived texts and icon
   * are recomputed.
   */
  public abstract void setAdapter(@Nullable ChatMessageAdapter adapter);

  @Nullable
  public ChatMessageAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations store the message and request a rebind of every view that depends on it.
   */
  public abstract void setMessage(@Nullable IMessageModel message);

  @Nullable
  public IMessageModel getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pad_chat and returns the binding registered for that
    // layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPadChatBinding>inflateInternal(inflater, R.layout.item_pad_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<ItemPadChatBinding>inflateInternal(inflater, R.layout.item_pad_chat, null, false, component);
  }

  public static ItemPadChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPadChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for item_pad_chat and returns it as a general binding,
    // hence the cast.
    return (ItemPadChatBinding)bind(component, view, R.layout.item_pad_chat);
  }
}
