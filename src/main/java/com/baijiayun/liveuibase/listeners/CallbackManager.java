/*
 * A single process-wide holder for listener instances that the host app sets and the room UI reads
 * back through getters. Each listener type has one slot, and a second set call replaces the first.
 * addDefaultLoginConflictCallback fills the conflict slot with a built-in dialog instead of an
 * app-supplied listener. clearListener empties every slot except the room-state listener, which
 * stays until it is set again.
 */
package com.baijiayun.liveuibase.listeners;

import android.content.Context;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.listeners.share.LPShareListener;
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder;

/**
 * Desc 负责管理当前的回调监听
 */
public class CallbackManager {
    private LPRoomListener.RoomEnterConflictListener enterRoomConflictListener;
    private LPRoomListener.LPRoomExitListener exitListener;
    private LPShareListener shareListener;
    private LPLiveShowRoomListener.LPRoomCashClickListener cashClickListener;
    private LPLiveShowRoomListener.LPRoomGiftClickListener giftClickListener;
    private LPLiveShowRoomListener.LPShopProductCallback shopProductCallback;
    private LPRoomListener.LPRoomCustomPageListener customPageListener;
    private LPRoomListener.LPRoomStateListener roomStateListener;

    private CallbackManager() {

    }

    /**
     * The holder class is initialized on the first call, so the JVM's class-initialization rules
     * create exactly one instance lazily and without explicit locking.
     */
    public static CallbackManager getInstance() {
        return CallbackManagerHolder.INSTANCE;
    }

    private static class CallbackManagerHolder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public void setEnterRoomConflictListener(LPRoomListener.RoomEnterConflictListener enterRoomConflictListener) {
        this.enterRoomConflictListener = enterRoomConflictListener;
    }

    public LPRoomListener.RoomEnterConflictListener getEnterRoomConflictListener() {
        return enterRoomConflictListener;
    }

    public void setShareListener(LPShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public LPShareListener getShareListener() {
        return shareListener;
    }

    public void setExitListener(LPRoomListener.LPRoomExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public LPRoomListener.LPRoomExitListener getExitListener() {
        return exitListener;
    }

    public void setCustomPageListener(LPRoomListener.LPRoomCustomPageListener customPageListener) {
        this.customPageListener = customPageListener;
    }

    public LPRoomListener.LPRoomCustomPageListener getCustomPageListener() {
        return customPageListener;
    }

    /**
     * Overwrites any conflict listener set earlier. The captured context is used only to read the
     * string resource and stays referenced by the singleton until the slot is cleared or replaced;
     * the dialog itself uses dialogContext.
     */
    public void addDefaultLoginConflictCallback(final Context context) {
        enterRoomConflictListener = (dialogContext, endType, callback) -> {
            String msg;
            // Maps the conflicting end type to a label, and PC_H5 and PC_HTML share one label. A
            // null endType throws NullPointerException at this switch.
            switch (endType) {
                case iOS:
                    msg = "iOS";
                    break;
                case Android:
                    msg = "Android";
                    break;
                case PC_H5:
                case PC_HTML:
                    msg = "PC网页";
                    break;
                case PC_Client:
                    msg = "PC客户";
                    break;
                case PC_MAC_Client:
                    msg = "MAC客户";
                    break;
                default:
                    // Any end type not listed above falls back to its enum constant name as the
                    // label.
                    msg = endType.name();
                    break;
            }
            // The dialog cannot be cancelled or dismissed by an outside touch, so the positive
            // button is the only way out. That button calls callback.exit(), and cancel() is never
            // called from this dialog.
            new ThemeMaterialDialogBuilder(dialogContext)
                    .content(String.format(context.getString(R.string.live_login_conflict),
                            msg))
                    .positiveText(R.string.confirm)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> callback.exit())
                    .show();
        };
    }

    public void setGiftClickListener(LPLiveShowRoomListener.LPRoomGiftClickListener lpRoomGiftClickListener) {
        this.giftClickListener = lpRoomGiftClickListener;
    }

    public LPLiveShowRoomListener.LPRoomGiftClickListener getGiftClickListener() {
        return giftClickListener;
    }

    public void setCashClickListener(LPLiveShowRoomListener.LPRoomCashClickListener lpRoomCashClickListener) {
        this.cashClickListener = lpRoomCashClickListener;
    }

    public LPLiveShowRoomListener.LPRoomCashClickListener getCashClickListener() {
        return cashClickListener;
    }

    public void setShopProductCallback(LPLiveShowRoomListener.LPShopProductCallback lpShopProductCallback) {
        shopProductCallback = lpShopProductCallback;
    }

    public LPLiveShowRoomListener.LPShopProductCallback getShopProductCallback() {
        return shopProductCallback;
    }

    public LPRoomListener.LPRoomStateListener getRoomStateListener() {
        return roomStateListener;
    }

    public void setRoomStateListener(LPRoomListener.LPRoomStateListener roomStateListener) {
        this.roomStateListener = roomStateListener;
    }

    /**
     * roomStateListener is left untouched here, so it survives clearListener.
     */
    public void clearListener() {
        this.enterRoomConflictListener = null;
        this.shareListener = null;
        this.exitListener = null;
        this.customPageListener = null;
        this.giftClickListener = null;
        this.cashClickListener = null;
        this.shopProductCallback = null;
    }
}
