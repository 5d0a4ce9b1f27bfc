/*
 * Binds an error screen's root ConstraintLayout, a reason text and two button TextViews to an
 * ErrorViewModel and an ErrorFragment. Each setter stores its variable, sets one dirty bit and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * three strings from the model, asks the fragment for a visibility value per string, and applies
 * text and visibility. Clicks go through two OnClickListener objects tagged with source ids 1 and
 * 2 into _internalCallbackOnClick, which calls the current fragment's onNegative or onPositive.
 * Bit 0x1 marks the model, 0x2 the fragment, and 0x4 a full rebind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;

public class UibaseFragmentErrorBindingImpl extends UibaseFragmentErrorBinding implements com.baijiayun.liveuibase.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id are listed with their slot in the bindings array; the container
        // takes slot 4, which the constructor hands to the superclass as its fourth view.
        sViewsWithIds.put(R.id.base_error_main_container, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public UibaseFragmentErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4, filled from the tags and ids in the
        // inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UibaseFragmentErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the reason text, 2 the negative button, 3 the positive button and 4 the
        // container; slot 0, the root, is kept below. The 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.baseErrorFragmentNegativeBtn.setTag(null);
        this.baseErrorFragmentPositiveBtn.setTag(null);
        this.fragmentErrorReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.baijiayun.liveuibase.generated.callback.OnClickListener(this, 1);
        // These ids come back as sourceId: executeBindings puts mCallback5 (1) on the negative
        // button and mCallback6 (2) on the positive one.
        mCallback6 = new com.baijiayun.liveuibase.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs because 0x4 lies inside every mask that executeBindings
                // tests (0x7, 0x4, 0x5), so this one bit alone drives every step of the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorModel == variableId) {
            setErrorModel((com.baijiayun.liveuibase.ascamera.error.ErrorViewModel) variable);
        }
        else if (BR.errorFragment == variableId) {
            setErrorFragment((com.baijiayun.liveuibase.ascamera.error.ErrorFragment) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorModel(@Nullable com.baijiayun.liveuibase.ascamera.error.ErrorViewModel ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            // Bit 0x1 falls in both the 0x5 text mask and the 0x7 visibility mask, so a new model
            // refreshes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }
    @Override
    public void setErrorFragment(@Nullable com.baijiayun.liveuibase.ascamera.error.ErrorFragment ErrorFragment) {
        this.mErrorFragment = ErrorFragment;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x7 mask: a new fragment recomputes visibility but leaves
            // texts and listeners alone. Clicks read mErrorFragment when they happen, so they
            // reach the new fragment without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a setter called during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.liveuibase.ascamera.error.ErrorViewModel errorModel = mErrorModel;
        java.lang.String errorModelPositiveText = null;
        int errorFragmentCheckVisibilityErrorModelContent = 0;
        int errorFragmentCheckVisibilityErrorModelNegativeText = 0;
        java.lang.String errorModelContent = null;
        int errorFragmentCheckVisibilityErrorModelPositiveText = 0;
        com.baijiayun.liveuibase.ascamera.error.ErrorFragment errorFragment = mErrorFragment;
        java.lang.String errorModelNegativeText = null;

        // With a null model the strings stay null and checkVisibility is still called with null;
        // with a null fragment each visibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (errorModel != null) {
                    // read errorModel.positiveText
                    errorModelPositiveText = errorModel.getPositiveText();
                    // read errorModel.content
                    errorModelContent = errorModel.getContent();
                    // read errorModel.negativeText
                    errorModelNegativeText = errorModel.getNegativeText();
                }
                if (errorFragment != null) {
                    // read errorFragment.checkVisibility(errorModel.positiveText)
                    errorFragmentCheckVisibilityErrorModelPositiveText = errorFragment.checkVisibility(errorModelPositiveText);
                    // read errorFragment.checkVisibility(errorModel.content)
                    errorFragmentCheckVisibilityErrorModelContent = errorFragment.checkVisibility(errorModelContent);
                    // read errorFragment.checkVisibility(errorModel.negativeText)
                    errorFragmentCheckVisibilityErrorModelNegativeText = errorFragment.checkVisibility(errorModelNegativeText);
                }
        }
        // The callback objects are final, so the listeners need setting only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.baseErrorFragmentNegativeBtn.setOnClickListener(mCallback5);
            this.baseErrorFragmentPositiveBtn.setOnClickListener(mCallback6);
        }
        // Example: after only setErrorFragment the flags are 0x2; 0x2 & 0x5 is 0, so texts are
        // skipped, while 0x2 & 0x7 is nonzero, so visibility is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseErrorFragmentNegativeBtn, errorModelNegativeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseErrorFragmentPositiveBtn, errorModelPositiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentErrorReason, errorModelContent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.baseErrorFragmentNegativeBtn.setVisibility(errorFragmentCheckVisibilityErrorModelNegativeText);
            this.baseErrorFragmentPositiveBtn.setVisibility(errorFragmentCheckVisibilityErrorModelPositiveText);
            this.fragmentErrorReason.setVisibility(errorFragmentCheckVisibilityErrorModelContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean javaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // Read at click time; with no fragment set the click does nothing.
                com.baijiayun.liveuibase.ascamera.error.ErrorFragment errorFragment = mErrorFragment;
                // errorFragment != null
                javaLangObjectNull = (errorFragment) != (null);

                if (javaLangObjectNull) {
                    errorFragment.onNegative();
                }
                break;
            }
            case 2: {
                com.baijiayun.liveuibase.ascamera.error.ErrorFragment errorFragment = mErrorFragment;
                // errorFragment != null
                javaLangObjectNull = (errorFragment) != (null);

                if (javaLangObjectNull) {
                    errorFragment.onPositive();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorModel
        flag 1 (0x2L): errorFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
