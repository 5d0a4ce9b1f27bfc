/*
 * Declares the data-binding class for the error fragment layout: four view references plus two
 * bindable variables, an ErrorViewModel and an ErrorFragment. Inflation and binding go through
 * ViewDataBinding and DataBindingUtil, which produce the concrete binding for
 * R.layout.uibase_fragment_error. Both setters are abstract, so the concrete class decides how
 * setting a variable updates the views. The overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.ascamera.error.ErrorFragment;
import com.baijiayun.liveuibase.ascamera.error.ErrorViewModel;

public abstract class UibaseFragmentErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseErrorFragmentNegativeBtn;

  @NonNull
  public final TextView baseErrorFragmentPositiveBtn;

  @NonNull
  public final ConstraintLayout baseErrorMainContainer;

  @NonNull
  public final TextView fragmentErrorReason;

  /**
   * getErrorModel returns this field as is, so a caller can get null when no model has been set.
   */
  @Bindable
  protected ErrorViewModel mErrorModel;

  @Bindable
  protected ErrorFragment mErrorFragment;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable local fields to track; the
   * view arguments are stored unchanged.
   */
  protected UibaseFragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseErrorFragmentNegativeBtn, TextView baseErrorFragmentPositiveBtn,
      ConstraintLayout baseErrorMainContainer, TextView fragmentErrorReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseErrorFragmentNegativeBtn = baseErrorFragmentNegativeBtn;
    this.baseErrorFragmentPositiveBtn = baseErrorFragmentPositiveBtn;
    this.baseErrorMainContainer = baseErrorMainContainer;
    this.fragmentErrorReason = fragmentErrorReason;
  }

  public abstract void setErrorModel(@Nullable ErrorViewModel errorModel);

  @Nullable
  public ErrorViewModel getErrorModel() {
    return mErrorModel;
  }

  public abstract void setErrorFragment(@Nullable ErrorFragment errorFragment);

  @Nullable
  public ErrorFragment getErrorFragment() {
    return mErrorFragment;
  }

  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component from DataBindingUtil on each call and forwards it to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.<UibaseFragmentErrorBinding>inflateInternal(inflater, R.layout.uibase_fragment_error, root, attachToRoot, component);
  }

  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<UibaseFragmentErrorBinding>inflateInternal(inflater, R.layout.uibase_fragment_error, null, false, component);
  }

  public static UibaseFragmentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UibaseFragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static three-argument bind for this layout id; the cast narrows its
    // ViewDataBinding result to this type.
    return (UibaseFragmentErrorBinding)bind(component, view, R.layout.uibase_fragment_error);
  }
}
