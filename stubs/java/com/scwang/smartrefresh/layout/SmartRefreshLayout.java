// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): a vertical container around one content view (and
// an optional ClassicsFooter). Dragging up past the end of the content, while load-more is on and the
// decider agrees, shows the footer and calls the load-more listener until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private ScrollBoundaryDecider decider;
    private View content;
    private ClassicsFooter footer;
    private float downY;
    private final int touchSlop;
    private final Runnable finishRunnable = this::finish;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsFooter) {
            footer = (ClassicsFooter) child;
            footer.setVisibility(GONE);
        } else if (content == null) {
            content = child;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.height = 0;
                lp.weight = 1;
            }
        }
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        // The flag is only kept, because this stub has no pull-down refresh at all, unlike
        // SmartRefreshLayout, which refreshes when the content is pulled down at its top while
        // refresh is enabled.
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.decider = decider;
        return this;
    }

    private boolean atEnd() {
        if (content == null) return false;
        return decider != null ? decider.canLoadMore(content) : !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            startLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startLoadMore() {
        if (loading || !enableLoadMore || loadMoreListener == null || !atEnd()) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.setText(ClassicsFooter.LOADING);
            footer.setVisibility(VISIBLE);
        }
        loadMoreListener.onLoadMore(this);
    }

    private void finish() {
        removeCallbacks(finishRunnable);
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public RefreshLayout finishLoadMore() {
        finish();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(finishRunnable);
        postDelayed(finishRunnable, delayed);
        return this;
    }

    /** Ends loading whether or not the page came. */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored and the footer simply hides, whereas in SmartRefreshLayout a
        // false value makes the footer show its failure state first.
        finish();
        return this;
    }
}
