// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: an MVP presenter.
package com.baijiayun.livebase.base;

public interface BasePresenter {
    void subscribe();

    void unSubscribe();

    void destroy();
}
