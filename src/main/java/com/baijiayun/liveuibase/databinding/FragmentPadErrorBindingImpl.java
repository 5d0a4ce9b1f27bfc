/*
 * Fills the pad error layout from its two variables. The title and content of ErrorFragmentModel
 * are joined into the main display text, and the negative and red positive buttons forward clicks
 * to ErrorPadFragment.onBack and retry. Each setter stores its variable, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object's lock
 * and updates only the views that the set bits cover. The click listeners are built in the
 * constructor before invalidateAll, so the first pass has them to install.
 */
package com.baijiayun.liveuibase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.generated.callback.OnClickListener;

public class FragmentPadErrorBindingImpl extends FragmentPadErrorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression that still need fields, mapped from resource id to their
     * slot in the bindings array: the root container goes to slot 4, the main display container to
     * 5 and the tech text to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_common_dialog_root_container, 4);
        sViewsWithIds.put(R.id.live_base_dialog_main_display_container, 5);
        sViewsWithIds.put(R.id.live_base_dialog_tech, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentPadErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root, slots 1 to 3 hold the views that carry expressions, and
        // slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPadErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
        );
        // Clears the tags that mapBindings used to find these views.
        this.liveBaseDialogMainDisplay.setTag(null);
        this.liveBaseDialogNegative.setTag(null);
        this.liveBaseDialogPositiveRed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone stands for a full rebind, because executeBindings tests it both in the
            // text mask 0x5 and in the listener mask 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id that matches neither variable, so the caller can tell the value
        // was not applied.
        boolean variableSet = true;
        if (BR.errorModel == variableId) {
            setErrorModel((com.baijiayun.liveuibase.error.ErrorFragmentModel) variable);
        } else if (BR.errorFragment == variableId) {
            setErrorFragment((com.baijiayun.liveuibase.error.ErrorPadFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorModel(@Nullable com.baijiayun.liveuibase.error.ErrorFragmentModel errorModel) {
        this.mErrorModel = errorModel;
        synchronized (this) {
            // Bit 0x1 marks the model; together with 0x4 it forms the 0x5 mask that refreshes the
            // main text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }

    @Override
    public void setErrorFragment(@Nullable com.baijiayun.liveuibase.error.ErrorPadFragment errorFragment) {
        this.mErrorFragment = errorFragment;
        synchronized (this) {
            // Bit 0x2 is recorded, but no view update in executeBindings tests it, since a click
            // reads mErrorFragment at the moment it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorModelTitleErrorModelContent = null;
        java.lang.String errorModelTitle = null;
        java.lang.String errorModelContent = null;
        com.baijiayun.liveuibase.error.ErrorFragmentModel errorModel = mErrorModel;
        com.baijiayun.liveuibase.error.ErrorPadFragment errorFragment = mErrorFragment;

        if ((dirtyFlags & 0x5L) != 0) {


            if (errorModel != null) {
                // read errorModel.title
                errorModelTitle = errorModel.getTitle();
                // read errorModel.content
                errorModelContent = errorModel.getContent();
            }

            // Joins the two parts with no separator; for example, title "Error" and content
            // "Network lost" give "ErrorNetwork lost".
            errorModelTitleErrorModelContent = errorModelTitle + errorModelContent;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveBaseDialogMainDisplay, errorModelTitleErrorModelContent);
        }
        // Listeners are attached only on a full pass, not on every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.liveBaseDialogNegative.setOnClickListener(mCallback3);
            this.liveBaseDialogPositiveRed.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch (sourceId) {
            case 1: {

                boolean errorFragmentJavaLangObjectNull = false;
                com.baijiayun.liveuibase.error.ErrorPadFragment errorFragment = mErrorFragment;

                // A click before setErrorFragment is called, or after it is set to null, does
                // nothing.
                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                if (errorFragmentJavaLangObjectNull) {


                    errorFragment.onBack();
                }
                break;
            }
            case 2: {

                boolean errorFragmentJavaLangObjectNull = false;
                com.baijiayun.liveuibase.error.ErrorPadFragment errorFragment = mErrorFragment;

                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                if (errorFragmentJavaLangObjectNull) {


                    errorFragment.retry();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
