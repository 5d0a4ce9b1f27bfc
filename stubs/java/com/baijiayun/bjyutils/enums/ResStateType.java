// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: which view state a colour list keys on.
package com.baijiayun.bjyutils.enums;

public enum ResStateType {
    selected, enable
}
