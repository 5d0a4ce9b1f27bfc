/*
 * Declares the bound views and the two variables of the pad error layout, and gives static
 * factories that either inflate that layout or attach to a view that is already inflated. The data
 * binding library returns the concrete binding for this layout. Callers pass an ErrorFragmentModel
 * and an ErrorPadFragment through the abstract setters, and FragmentPadErrorBindingImpl turns them
 * into the main text and the button clicks on the views held here. The getters only read back the
 * last values given to those setters.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.error.ErrorFragmentModel;
import com.baijiayun.liveuibase.error.ErrorPadFragment;

public abstract class FragmentPadErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView liveBaseDialogMainDisplay;

    @NonNull
    public final RelativeLayout liveBaseDialogMainDisplayContainer;

    @NonNull
    public final TextView liveBaseDialogNegative;

    @NonNull
    public final TextView liveBaseDialogPositiveRed;

    @NonNull
    public final TextView liveBaseDialogTech;

    @NonNull
    public final RelativeLayout liveCommonDialogRootContainer;
    /**
     * Source of the main display text; it stays null until setErrorModel is called, and
     * FragmentPadErrorBindingImpl reads it only while rebinding.
     */
    @Bindable
    protected ErrorFragmentModel mErrorModel;
    /**
     * Receiver of the two button clicks; FragmentPadErrorBindingImpl reads it when a click
     * happens, so replacing it takes effect on the next click.
     */
    @Bindable
    protected ErrorPadFragment mErrorFragment;

    /**
     * Receives views already found in one inflated tree, so every final field points into the same
     * layout; _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FragmentPadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView liveBaseDialogMainDisplay, RelativeLayout liveBaseDialogMainDisplayContainer, TextView liveBaseDialogNegative, TextView liveBaseDialogPositiveRed, TextView liveBaseDialogTech, RelativeLayout liveCommonDialogRootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveBaseDialogMainDisplay = liveBaseDialogMainDisplay;
        this.liveBaseDialogMainDisplayContainer = liveBaseDialogMainDisplayContainer;
        this.liveBaseDialogNegative = liveBaseDialogNegative;
        this.liveBaseDialogPositiveRed = liveBaseDialogPositiveRed;
        this.liveBaseDialogTech = liveBaseDialogTech;
        this.liveCommonDialogRootContainer = liveCommonDialogRootContainer;
    }

    public abstract void setErrorModel(@Nullable ErrorFragmentModel errorModel);

    @Nullable
    public ErrorFragmentModel getErrorModel() {
        return mErrorModel;
    }

    public abstract void setErrorFragment(@Nullable ErrorPadFragment errorFragment);

    @Nullable
    public ErrorPadFragment getErrorFragment() {
        return mErrorFragment;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters and the returned root is not added to it.
     */
    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // The cast holds because the library picks the binding class registered for
        // fragment_pad_error.
        return (FragmentPadErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pad_error, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return (FragmentPadErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pad_error, null, false, component);
    }

    public static FragmentPadErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPadErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library builds for the given view.
        return (FragmentPadErrorBinding) bind(component, view, R.layout.fragment_pad_error);
    }
}
