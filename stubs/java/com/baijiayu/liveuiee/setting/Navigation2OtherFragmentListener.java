// Stand-in for the maker's UI library (com.baijiayu.liveuiee), which can't be had: moves between the
// setting pages.
package com.baijiayu.liveuiee.setting;

public interface Navigation2OtherFragmentListener {
    void toNavigation();

    void toCamera();

    void toMic();

    void toRoomControl();

    void toCoursewareRelated();

    void toRoomBeauty();

    void toOther();
}
