// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.models.GroupItem;

public class LPGroupItem {
    /** 0 is the whole room. */
    public int id;
    public GroupItem groupItemModel;
}
