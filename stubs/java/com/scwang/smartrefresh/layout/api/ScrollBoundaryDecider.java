// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): decides when the content is at its top (may refresh) or
// at its end (may load more).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
