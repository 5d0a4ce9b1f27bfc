/*
 * Abstract data-binding class for one hands-up row. It holds the avatar image, the disagree text
 * and the divider, plus two bindable variables: a HandsUpViewModel and an IUserModel. Instances
 * come from the static inflate and bind methods, which go through ViewDataBinding with the
 * bjy_pad_item_handsup layout and cast the result to this type. The setters are abstract, so
 * storing a variable and refreshing the views happen in a subclass.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.handsuplist.HandsUpViewModel;

/**
 * Data-binding base for bjy_pad_item_handsup, one row of the hands-up list. The subclass
 * implements the setters and the binding logic.
 */
public abstract class BjyPadItemHandsupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final View viewDiv;

  /**
   * The getter returns this field as it is, so it stays null until something stores a value.
   */
  @Bindable
  protected HandsUpViewModel mHandsupViewModel;

  @Bindable
  protected IUserModel mViewmodel;

  /**
   * The views arrive already found; the constructor stores them and leaves both variables unset.
   */
  protected BjyPadItemHandsupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvDisagree, View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvDisagree = tvDisagree;
    this.viewDiv = viewDiv;
  }

  public abstract void setHandsupViewModel(@Nullable HandsUpViewModel handsupViewModel);

  @Nullable
  public HandsUpViewModel getHandsupViewModel() {
    return mHandsupViewModel;
  }

  public abstract void setViewmodel(@Nullable IUserModel viewmodel);

  @Nullable
  public IUserModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent(), so they behave
    // like the deprecated ones called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BjyPadItemHandsupBinding>inflateInternal(inflater, R.layout.bjy_pad_item_handsup, root, attachToRoot, component);
  }

  @NonNull
  public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BjyPadItemHandsupBinding>inflateInternal(inflater, R.layout.bjy_pad_item_handsup, null, false, component);
  }

  public static BjyPadItemHandsupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BjyPadItemHandsupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id and returns a ViewDataBinding, which is narrowed here
    // to this type.
    return (BjyPadItemHandsupBinding)bind(component, view, R.layout.bjy_pad_item_handsup);
  }
}
