/*
 * Binds a HandsUpViewModel to the fragment_handsup_list layout by keeping the tv title text in
 * step with the size of the model's hands-up user list. setViewmodel and LiveData changes mark
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, reads the list size and formats R.string.handsup_user_list with it. Slot 0 observes
 * the model's handsupList LiveData, so any whole-list change marks the text dirty again. Access to
 * mDirtyFlags is guarded by synchronized(this), because setters may run on a different thread from
 * the rebind pass.
 */
package com.baijiayun.liveuibase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.handsuplist.HandsUpViewModel;

public class FragmentHandsupListBindingImpl extends FragmentHandsupListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that are found by id to their index in the bindings array; index 0 is the
        // root, and index 1 is left for tv, which carries a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_close, 2);
        sViewsWithIds.put(R.id.view_div, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHandsupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 5 slots: root, tv and the three id views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHandsupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot used for the handsupList LiveData;
        // the casts follow the indices in sViewsWithIds, with tv at index 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags on the root and tv after they have been mapped, so those views no longer
        // carry the layout's binding markers.
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Marks the initial 0x4 flag so the first pass always runs the 0x7 branch and sets tv,
        // even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with only the 0x4 bit, which still falls inside the 0x7 mask
                // checked in executeBindings, so any invalidation forces the text to be
                // recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known here; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((HandsUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable HandsUpViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets flag 1, the viewmodel bit, so the next pass re-reads handsupList from the new
            // model and re-registers observation of it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration in
                // executeBindings, so the cast matches what was stored there.
                return onChangeViewmodelHandsupList((androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livebase.models.imodels.IUserModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livebase.models.imodels.IUserModel>> ViewmodelHandsupList, int fieldId) {
        // Only a whole-value change marks flag 0x1; returning true asks the base class to schedule
        // a rebind, while any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelHandsupListSizeJavaLangStringR0 = null;
        java.util.List<com.baijiayun.livebase.models.imodels.IUserModel> viewmodelHandsupListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livebase.models.imodels.IUserModel>> viewmodelHandsupList = null;
        int viewmodelHandsupListSize = 0;
        com.baijiayun.liveuibase.handsuplist.HandsUpViewModel viewmodel = mViewmodel;
        java.lang.String tvAndroidStringHandsupUserListViewmodelHandsupListSizeJavaLangStri = null;

        // All three bits lead to the same text, so any dirty bit recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.handsupList
                    viewmodelHandsupList = viewmodel.getHandsupList();
                }
                // Re-registers slot 0 on every pass so observation follows the LiveData of the
                // current model; it passes null when there is no model.
                updateLiveDataRegistration(0, viewmodelHandsupList);


                if (viewmodelHandsupList != null) {
                    // read viewmodel.handsupList.getValue()
                    viewmodelHandsupListGetValue = viewmodelHandsupList.getValue();
                }


                // A null model, LiveData or list leaves the size at 0, so the title shows 0. For
                // example, a list of 3 users gives "3", which becomes the format argument of
                // handsup_user_list.
                if (viewmodelHandsupListGetValue != null) {
                    // read viewmodel.handsupList.getValue().size()
                    viewmodelHandsupListSize = viewmodelHandsupListGetValue.size();
                }


                // read String.valueOf(viewmodel.handsupList.getValue().size())
                viewmodelHandsupListSizeJavaLangStringR0 = java.lang.String.valueOf(viewmodelHandsupListSize);


                // read @string/handsup_user_list(String.valueOf(viewmodel.handsupList.getValue().size()))
                tvAndroidStringHandsupUserListViewmodelHandsupListSizeJavaLangStri = tv.getResources().getString(R.string.handsup_user_list, viewmodelHandsupListSizeJavaLangStringR0);
        }
        // Same mask as above, so the text is set exactly when it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, tvAndroidStringHandsupUserListViewmodelHandsupListSizeJavaLangStri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.handsupList
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
