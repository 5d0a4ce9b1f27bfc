// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: an MVP view.
package com.baijiayun.livebase.base;

public interface BaseView<P> {
    void setPresenter(P presenter);
}
