// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a group's name and colour.
package com.baijiayun.livebase.models;

public class GroupItem {
    public String name;
    /** "#RRGGBB", given to Color.parseColor. */
    public String color;

    public GroupItem() {
    }

    public GroupItem(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
