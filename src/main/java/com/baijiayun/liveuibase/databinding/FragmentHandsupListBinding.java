/*
 * Declares the data-binding base for the fragment_handsup_list layout: four bound views plus a
 * HandsUpViewModel variable that a subclass turns into view updates. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and overloads without a component use DataBindingUtil.getDefaultComponent. setViewmodel is
 * abstract, so setting the model and rebinding happen in the subclass, while this class only
 * exposes the stored model.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.handsuplist.HandsUpViewModel;

public abstract class FragmentHandsupListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View viewDiv;

  /**
   * Stores the model last passed to setViewmodel; it is null until one is set, and getViewmodel
   * returns it unchanged.
   */
  @Bindable
  protected HandsUpViewModel mViewmodel;

  protected FragmentHandsupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDialogClose, RecyclerView recyclerView, TextView tv, View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.viewDiv = viewDiv;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; a null model is allowed.
   */
  public abstract void setViewmodel(@Nullable HandsUpViewModel viewmodel);

  @Nullable
  public HandsUpViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is the usual entry point for callers
    // without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; when attachToRoot
    // is true the view is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentHandsupListBinding>inflateInternal(inflater, R.layout.fragment_handsup_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHandsupListBinding>inflateInternal(inflater, R.layout.fragment_handsup_list, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the view must come from
   * fragment_handsup_list.
   */
  public static FragmentHandsupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHandsupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_handsup_list, since that layout id is
    // what ViewDataBinding.bind matches against.
    return (FragmentHandsupListBinding)bind(component, view, R.layout.fragment_handsup_list);
  }
}
