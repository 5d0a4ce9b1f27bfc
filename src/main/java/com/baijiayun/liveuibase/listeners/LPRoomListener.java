/*
 * Callback interfaces for room events: entering and exiting state, custom-page opening and
 * closing, exit requests, and login conflicts. An exit request or a login conflict is given an
 * LPRoomExitCallback, through which the listener decides whether the room actually closes.
 * CallbackManager holds one implementation of each listener interface.
 */
package com.baijiayun.liveuibase.listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.tencent.smtt.sdk.WebView;

public interface LPRoomListener {

    /**
     * 房间状态监听
     */
    interface LPRoomStateListener {
        /**
         * 房间进入成功
         */
        void onEnterRoomSuccess(@NonNull Context context);

        /**
         * 房间进入失败
         */
        void onEnterRoomError(@NonNull Context context, @NonNull LPError lpError);

        /**
         * 退出房间成功
         */
        void onExitRoomSuccess(@NonNull Context context);

        /**
         * 退出房间失败
         */
        void onExitRoomError(@NonNull Context context, @NonNull LPError lpError);
    }

    /**
     * 查看自定义页面
     */
    interface LPRoomCustomPageListener {
        /**
         * Both custom-page callbacks receive the Tencent X5 WebView that shows the page, along
         * with a description string.
         */
        void onOpenCustomPage(WebView webView, String description);

        void onCloseCustomPage(WebView webView, String description);
    }

    /**
     * 退出的回调
     */
    interface LPRoomExitListener {
        /**
         * 房间退出时的监听
         *
         * @param roomExitCallback 退出时的回调，可以自定义是否关闭
         */
        void onRoomExit(Context context, LPRoomExitCallback roomExitCallback);
    }

    /**
     * Passed to exit and conflict listeners so they can finish or abort the exit. The default
     * conflict dialog in CallbackManager only ever calls exit().
     */
    interface LPRoomExitCallback {
        /**
         * 退出房间
         */
        void exit();

        /**
         * 取消退出房间
         */
        void cancel();
    }

    /**
     * 房间登录冲突的回调
     */
    interface RoomEnterConflictListener {
        /**
         * 回话冲突提示
         */
        void onConflict(Context context, LPConstants.LPEndType endType, LPRoomExitCallback callback);
    }
}
