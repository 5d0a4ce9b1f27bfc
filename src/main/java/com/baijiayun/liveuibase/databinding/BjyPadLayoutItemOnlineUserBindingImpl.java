/*
 * Fills an online-user row from one IUserModel. The avatar goes to a round image view, and the
 * name goes to a text view after passing through UtilsKt.getEncodePhoneNumber. setUser sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and executeBindings reads the user whenever either bit is
 * set. An avatar that starts with "//" gets an "https:" prefix before loading, while other values,
 * null included, pass through unchanged.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;

public class BjyPadLayoutItemOnlineUserBindingImpl extends BjyPadLayoutItemOnlineUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_award_container, 3);
        sViewsWithIds.put(R.id.item_award_icon, 4);
        sViewsWithIds.put(R.id.item_award_count, 5);
        // These four views get fixed slots 3 to 6 in the seven-entry bindings array. The root,
        // avatar and name at indexes 0 to 2 are found through their tags instead.
        sViewsWithIds.put(R.id.item_online_user_role, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BjyPadLayoutItemOnlineUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BjyPadLayoutItemOnlineUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor, not index order, so the
        // indexes run 3, 5, 4, 1, 2, 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.baijiayun.livebase.widgets.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.itemOnlineUserAvatar.setTag(null);
        this.itemOnlineUserName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs even if setUser is never called. In that
        // case the row shows whatever a null user produces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            if (BR.user == variableId) {
                setUser((com.baijiayun.livebase.models.imodels.IUserModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.baijiayun.livebase.models.imodels.IUserModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is one of the two bits in the 0x3 mask, so the next pass binds both the
            // avatar and the name again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setUser call that lands during this
        // pass is kept for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        boolean userAvatarStartsWithJavaLangString = false;
        java.lang.String userEncodePhoneNumberName = null;
        java.lang.String userName = null;
        java.lang.String javaLangStringHttpsUserAvatar = null;
        java.lang.String userAvatarWithScheme = null;
        com.baijiayun.livebase.models.imodels.IUserModel user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.name
                    userName = user.getName();
                }


                // read UtilsKt.getEncodePhoneNumber(user.name)
                userEncodePhoneNumberName = com.baijiayun.bjyutils.kt.UtilsKt.getEncodePhoneNumber(userName);


                // read user.avatar.startsWith("//")
                if (userAvatar != null) {
                    // A null avatar leaves this flag false, so the image view receives null rather
                    // than a prefixed string.
                    userAvatarStartsWithJavaLangString = userAvatar.startsWith("//");
                }
            // Bits 0x8 and 0x4 are set only in the local copy, to pick a branch: 0x8 marks the
            // prefixed branch and 0x4 the plain one.
            if((dirtyFlags & 0x3L) != 0) {
                if(userAvatarStartsWithJavaLangString) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // protocol-relative avatar url gets an https scheme
            javaLangStringHttpsUserAvatar = "https:" + userAvatar;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read user.avatar.startsWith("//") ? "https:"+user.avatar : user.avatar
            userAvatarWithScheme = (userAvatarStartsWithJavaLangString) ? (javaLangStringHttpsUserAvatar) : (userAvatar);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Because mask 0x3 covers both setUser and invalidateAll, the avatar and the name are
            // always updated together.
            com.baijiayun.liveuibase.utils.DatabindingUtils.loadImg(this.itemOnlineUserAvatar, userAvatarWithScheme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOnlineUserName, userEncodePhoneNumberName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
