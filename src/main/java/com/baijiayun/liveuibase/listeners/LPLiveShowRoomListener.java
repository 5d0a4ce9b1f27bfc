/*
 * Callback interfaces for live-show rooms, covering product actions, cash clicks and gift-reward
 * clicks. CallbackManager holds at most one implementation of each.
 */
package com.baijiayun.liveuibase.listeners;

import android.content.Context;

import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.models.livereward.LPLiveRewardConfigModel;

public interface LPLiveShowRoomListener {

    /**
     * 商品回调
     */
    interface LPShopProductCallback {
        /**
         * 商品进行购买点击
         */
        void onOpenBrowserToBuy(Context context, LPLiveProductModel product);

        /**
         * 商品点击进行查看
         */
        void onOpenProductDetail(Context context, LPLiveProductModel product);

        /**
         * 商品点击进行讲解
         */
        void onExplainProduct(Context context, LPLiveProductModel product);

        /**
         * 商品上下架时的调用
         */
        void onProductShelfStateChanged(Context context, LPLiveProductModel product, boolean shown);
    }

    /**
     * The cash amount arrives as a String, not a number.
     */
    interface LPRoomCashClickListener {
        /**
         * 现金点击监听
         */
        void onClick(String cash);
    }

    /**
     * 礼物打赏点击
     */
    interface LPRoomGiftClickListener {
        /**
         * Receives the reward configuration of the gift that was clicked.
         */
        void onClick(LPLiveRewardConfigModel liveRewardConfigModel);
    }
}
