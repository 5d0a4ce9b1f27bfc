/*
 * Implements the pad chat item binding by mapping the layout's views into a ten-slot array and
 * pushing adapter and message values into them during a binding pass. State lives in a single long
 * of dirty bits: 0x1 for message, 0x2 for adapter and 0x4 for invalidate all. Setters OR in their
 * bit and request a rebind. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose inputs changed. Text, role and client icon depend on both adapter and
 * message, while the avatar image and its background depend on the message alone.
 */
package com.baijiayun.liveuibase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;

public class ItemPadChatBindingImpl extends ItemPadChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the views that carry an id but no binding expression, with their slots 7 to 9 in the
    // bindings array; slots 1 to 6 are the views with expressions and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chat_user_name_container, 7);
    sViewsWithIds.put(R.id.chat_group_name, 8);
    sViewsWithIds.put(R.id.chat_container, 9);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemPadChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a ten-element array using sViewsWithIds; the
    // private constructor then unpacks it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemPadChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.baijiayun.livebase.widgets.view.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    // Clears the tags the layout used to locate these views, so the tag slot no longer holds that
    // lookup marker.
    this.chatClientIv.setTag(null);
    this.chatRoleType.setTag(null);
    this.chatRoleTypeCopy.setTag(null);
    this.chatTimeTv.setTag(null);
    this.chatUserAvatar.setTag(null);
    this.chatUserName.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view back to this binding so the binding can later be found from the view.
    setRootTag(root);
    // Ensures the first binding pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone passes both the 0x7 and 0x5 checks, so every view is
        // refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a pass has been requested but not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by BR id; an unknown id returns false and changes nothing.
    if (BR.message == variableId) {
      setMessage((com.baijiayun.livecore.models.imodels.IMessageModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((com.baijiayun.liveuibase.chat.ChatMessageAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable com.baijiayun.livecore.models.imodels.IMessageModel Message) {
    // The field is stored before the bit is set, so the pass triggered below reads the new
    // message.
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of the message change before the rebind is requested.
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable com.baijiayun.liveuibase.chat.ChatMessageAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never asks
    // for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a setter that runs during the pass sets fresh bits for
    // the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.baijiayun.livecore.models.imodels.IMessageModel message = mMessage;
    android.graphics.drawable.Drawable adapterGetClientTypeResMessage = null;
    java.lang.String messageFromAvatar = null;
    java.lang.String messageFromNumber = null;
    java.lang.String adapterGetNameFromMessageMessage = null;
    java.lang.String adapterGetRoleFromMessageMessage = null;
    com.baijiayun.liveuibase.chat.ChatMessageAdapter adapter = mAdapter;
    java.lang.String adapterGetMessageTimeMessage = null;
    com.baijiayun.livebase.models.imodels.IUserModel messageFrom = null;

    // 0x7 covers message, adapter and invalidate all; the adapter-derived values are recomputed on
    // any of them because they take both inputs.
    if ((dirtyFlags & 0x7L) != 0) {

        // 0x5 is message or invalidate all; avatar and number depend only on the message. After
        // setAdapter alone the flags are 0x2, so 0x2 & 0x5 is 0 and this block is skipped, while
        // 0x2 & 0x7 is 2 and the texts are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (message != null) {
                    // read message.from
                    messageFrom = message.getFrom();
                }


                if (messageFrom != null) {
                    // read message.from.avatar
                    messageFromAvatar = messageFrom.getAvatar();
                    // read message.from.number
                    messageFromNumber = messageFrom.getNumber();
                }
        }

                // The adapter receives the message even when it is null; with a null adapter all
                // four values stay null and the views are cleared.
                if (adapter != null) {
                    // read adapter.getNameFromMessage(message)
                    adapterGetNameFromMessageMessage = adapter.getNameFromMessage(message);
                    // read adapter.getClientTypeRes(message)
                    adapterGetClientTypeResMessage = adapter.getClientTypeRes(message);
                    // read adapter.getRoleFromMessage(message)
                    adapterGetRoleFromMessageMessage = adapter.getRoleFromMessage(message);
                    // read adapter.getMessageTime(message)
                    adapterGetMessageTimeMessage = adapter.getMessageTime(message);
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatClientIv, adapterGetClientTypeResMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRoleType, adapterGetRoleFromMessageMessage);
            // Both role views show the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRoleTypeCopy, adapterGetRoleFromMessageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTimeTv, adapterGetMessageTimeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatUserName, adapterGetNameFromMessageMessage);
    }
    // Skipped on adapter-only changes, so the avatar is not reloaded when just the adapter is
    // replaced.
    if ((dirtyFlags & 0x5L) != 0) {

        com.baijiayun.liveuibase.utils.DatabindingUtils.loadImg(this.chatUserAvatar, messageFromAvatar);
        com.baijiayun.liveuibase.utils.DatabindingUtils.setCircleBackgroundByUserNumber(this.chatUserAvatar, messageFromNumber);
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): adapter
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
