/*
 * Binds one hand-raise list row. It shows a user's avatar and name from an IUserModel, and it
 * routes taps on the agree and disagree views to a HandsUpViewModel along with that user's id.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Click listeners are attached in the pass that follows invalidateAll, and they read both
 * variables only when a tap arrives.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;

public class BjyPadItemHandsupBindingImpl extends BjyPadItemHandsupBinding implements com.baijiayun.liveuibase.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view_div gets a fixed slot, index 5, in the six-entry bindings array. The views at
        // indexes 0 to 4 are found through their binding tags, which the constructor then clears
        // with setTag(null).
        sViewsWithIds.put(R.id.view_div, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView agreeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener disagreeCallback;
    @Nullable
    private final android.view.View.OnClickListener agreeCallback;

    public BjyPadItemHandsupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BjyPadItemHandsupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the bindings array matters here: index 1 is the image, 3 the disagree text
        // and 5 the divider. The zero means the binding watches no observable fields, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.iv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.agreeView = (android.widget.TextView) bindings[4];
        this.agreeView.setTag(null);
        this.tvDisagree.setTag(null);
        setRootTag(root);
        // listeners
        this.disagreeCallback = new com.baijiayun.liveuibase.generated.callback.OnClickListener(this, 1);
        this.agreeCallback = new com.baijiayun.liveuibase.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x4 alone. The first pass then both binds the
        // user views, because 0x4 falls inside mask 0x6, and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, so any pending 0x1 or 0x2 bits are dropped
                // because the full pass covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell nothing was set. A value of the
        // wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
            if (BR.handsupViewModel == variableId) {
                setHandsupViewModel((com.baijiayun.liveuibase.handsuplist.HandsUpViewModel) variable);
            }
            else if (BR.viewmodel == variableId) {
                setViewmodel((com.baijiayun.livebase.models.imodels.IUserModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandsupViewModel(@Nullable com.baijiayun.liveuibase.handsuplist.HandsUpViewModel HandsupViewModel) {
        this.mHandsupViewModel = HandsupViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask in executeBindings, so a new HandsUpViewModel on
            // its own redraws nothing. The click callbacks read the new value when the next tap
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handsupViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.baijiayun.livebase.models.imodels.IUserModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the avatar and name are bound again on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then marks its change for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.liveuibase.handsuplist.HandsUpViewModel handsupViewModel = mHandsupViewModel;
        java.lang.String viewmodelAvatar = null;
        java.lang.String viewmodelName = null;
        java.lang.String viewmodelNameViewModelGetEncodePhoneNumberName = null;
        com.baijiayun.livebase.models.imodels.IUserModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null user, the avatar and name stay null, and null is still handed to
                // getEncodePhoneNumber and to both view setters.
                if (viewmodel != null) {
                    // read viewmodel.avatar
                    viewmodelAvatar = viewmodel.getAvatar();
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                }


                // read UtilsKt.getEncodePhoneNumber(viewmodel.name)
                viewmodelNameViewModelGetEncodePhoneNumberName = com.baijiayun.bjyutils.kt.UtilsKt.getEncodePhoneNumber(viewmodelName);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            com.baijiayun.liveuibase.utils.DatabindingUtils.loadImg(this.iv, viewmodelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewmodelNameViewModelGetEncodePhoneNumberName);
        }
        // Only the invalidateAll bit attaches the listeners. They need no rebinding later because
        // the callbacks read the current variables on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.agreeView.setOnClickListener(agreeCallback);
            this.tvDisagree.setOnClickListener(disagreeCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handsupViewModel
        com.baijiayun.liveuibase.handsuplist.HandsUpViewModel handsupViewModel = mHandsupViewModel;
        // handsupViewModel != null
        boolean handsupViewModelJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.getUserId()
        java.lang.String viewmodelGetUserId = null;
        // viewmodel
        com.baijiayun.livebase.models.imodels.IUserModel viewmodel = mViewmodel;



        // Case 1 comes from the disagree view and case 2 from the agree view. A tap while either
        // variable is null does nothing, and any other source id matches no case.
        switch(sourceId) {
            case 1: {
                // handsupViewModel != null
                handsupViewModelJavaLangObjectNull = (handsupViewModel) != (null);
                if (handsupViewModelJavaLangObjectNull) {


                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {


                        // viewmodel.getUserId()
                        viewmodelGetUserId = viewmodel.getUserId();

                        // handsupViewModel.disagree(viewmodel.getUserId())
                        handsupViewModel.disagree(viewmodelGetUserId);
                    }
                }
                break;
            }
            case 2: {
                // handsupViewModel != null
                handsupViewModelJavaLangObjectNull = (handsupViewModel) != (null);
                if (handsupViewModelJavaLangObjectNull) {


                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {


                        // viewmodel.getUserId()
                        viewmodelGetUserId = viewmodel.getUserId();

                        // handsupViewModel.agree(viewmodel.getUserId())
                        handsupViewModel.agree(viewmodelGetUserId);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
