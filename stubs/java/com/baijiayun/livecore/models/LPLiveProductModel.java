// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

import java.io.Serializable;

/** A product of the live shop; prices in yuan, times in seconds. */
public class LPLiveProductModel implements Serializable {
    public String id;
    public String name;
    public String imgUrl;
    public String buyUrl;
    public int serialNumber;
    public boolean isOnShelf;
    /** 0: sold for money; otherwise exchanged for vouchers and/or points. */
    public int goodType;
    public double price;
    public double discountPrice;
    public boolean isDiscountPriceHide;
    public int exchangeVoucherNumber;
    public int exchangeVoucherScore;
    public boolean showSold;
    public LPConstants.LiveSoldCountType soldCountType;
    public int roomSaleCount;
    public int virtualSaleCount;
    public int totalSaleCount;
    public FlashSaleInfo flashSaleInfo;
    public boolean isVirtualInventoryIsOpen;
    public long virtualInventory;
    public long beginTime;
    public boolean isStopTask;
    public long duration;
    public double reducePercent;
    public int cleaningSeconds;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getBuyUrl() { return buyUrl; }

    public boolean isOnShelf() { return isOnShelf; }

    public void setOnShelf(boolean onShelf) { isOnShelf = onShelf; }

    public static class FlashSaleInfo implements Serializable {
        public String goodsId;
        /** 1: running. */
        public int status;
        public double price;
        public int stockCount;
        /** "yyyy-MM-dd HH:mm:ss" */
        public String expireTime;
    }
}
