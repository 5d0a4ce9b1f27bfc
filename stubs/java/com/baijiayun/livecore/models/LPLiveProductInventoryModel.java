// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** A change of a product's virtual stock countdown (times in seconds). */
public class LPLiveProductInventoryModel {
    public long id;
    public boolean virtualInventoryOpen;
    public long virtualInventory;
    public long beginTime;
    public boolean isStopTask;
    public long duration;
    public double reducePercent;
    public int cleaningSeconds;

    public boolean virtualInventoryIsOpen() { return virtualInventoryOpen; }
}
