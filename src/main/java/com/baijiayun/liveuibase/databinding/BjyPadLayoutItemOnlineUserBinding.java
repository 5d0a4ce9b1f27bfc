/*
 * Declares the named views of an online-user row, holds the bound IUserModel, and offers static
 * factories that inflate or bind the bjy_pad_layout_item_online_user layout.
 * BjyPadLayoutItemOnlineUserBindingImpl supplies setUser and the view wiring. Because the
 * constructor is protected, outside code gets instances through inflate or bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livebase.widgets.view.RoundImageView;
import com.baijiayun.liveuibase.R;

public abstract class BjyPadLayoutItemOnlineUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAwardContainer;

  @NonNull
  public final TextView itemAwardCount;

  @NonNull
  public final AppCompatImageView itemAwardIcon;

  @NonNull
  public final RoundImageView itemOnlineUserAvatar;

  @NonNull
  public final TextView itemOnlineUserName;

  @NonNull
  public final TextView itemOnlineUserRole;

  /**
   * Holds the last user passed to setUser. getUser returns it, and it is null until a user is set.
   */
  @Bindable
  protected IUserModel mUser;

  /**
   * The views arrive already resolved from the layout, in the order the subclass passes them.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected BjyPadLayoutItemOnlineUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemAwardContainer, TextView itemAwardCount,
      AppCompatImageView itemAwardIcon, RoundImageView itemOnlineUserAvatar,
      TextView itemOnlineUserName, TextView itemOnlineUserRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAwardContainer = itemAwardContainer;
    this.itemAwardCount = itemAwardCount;
    this.itemAwardIcon = itemAwardIcon;
    this.itemOnlineUserAvatar = itemOnlineUserAvatar;
    this.itemOnlineUserName = itemOnlineUserName;
    this.itemOnlineUserRole = itemOnlineUserRole;
  }

  public abstract void setUser(@Nullable IUserModel user);

  @Nullable
  public IUserModel getUser() {
    return mUser;
  }

  @NonNull
  public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<BjyPadLayoutItemOnlineUserBinding>inflateInternal(inflater, R.layout.bjy_pad_layout_item_online_user, root, attachToRoot, component);
  }

  @NonNull
  public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated row gets no parent layout parameters and is not attached
    // to anything.
    return ViewDataBinding.<BjyPadLayoutItemOnlineUserBinding>inflateInternal(inflater, R.layout.bjy_pad_layout_item_online_user, null, false, component);
  }

  public static BjyPadLayoutItemOnlineUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BjyPadLayoutItemOnlineUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because bind chooses the binding
    // class from the layout id it is given.
    return (BjyPadLayoutItemOnlineUserBinding)bind(component, view, R.layout.bjy_pad_layout_item_online_user);
  }
}
