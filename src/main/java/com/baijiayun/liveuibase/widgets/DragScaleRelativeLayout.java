/*
 * Decides when a touch gesture is taken from child views and kept by this layout itself. A gesture
 * is intercepted only on ACTION_DOWN, and only in one of two zones: a square corner zone at the
 * bottom right, active while canScaleOrDrag is true, or a strip along the top set through
 * setDragThreshold. Otherwise the RelativeLayout default decides. setForceNotConsume(true)
 * overrides every case.
 */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.baijiayun.bjyutils.kt.UtilsKt;

/**
 * 拖动 缩放 的 布局
 * 增强版WIDGET 对于已经支持拖动或者缩放的WIDGET 还是不应该设置
 */
//todo 边缘判断
public class DragScaleRelativeLayout extends RelativeLayout {

    public DragScaleRelativeLayout(Context context) {
        this(context,null);
    }

    public DragScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public DragScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Side length in px of the bottom-right corner zone, taken from UtilsKt.getDp(24) in init.
     */
    private int threshold;
    /**
     * Height of the top drag strip; 0 means no down event inside the view falls in it.
     */
    private int dragThresholdY;
    /**
     * Pixels cut from the right end of the top strip; the default 0 lets the strip span the full
     * width.
     */
    private int dragThresholdXExcludeRight;

    private void init() {
        threshold = UtilsKt.getDp(24);
        dragThresholdY = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag-strip check is not gated by canScaleOrDrag, so the top strip still intercepts
        // when scaling or dragging is turned off.
        boolean consume = (canScaleOrDrag&&isDownActionInScaleThreshold(ev)) || isDownActionInDragThreshold(ev) || super.onInterceptTouchEvent(ev);
        // This also overrides a true result from super.onInterceptTouchEvent.
        consume = forceNotConsume?false:consume;
        return consume;
    }

    private boolean canScaleOrDrag = true;
    private boolean forceNotConsume = false;

    public void setCanScaleOrDrag(boolean canScaleOrDrag) {
        this.canScaleOrDrag = canScaleOrDrag;
    }
    public void setForceNotConsume(boolean forceNotConsume) {
        this.forceNotConsume = forceNotConsume;
    }
    private boolean isDownActionInDragThreshold(MotionEvent event) {
        // Example: width 300, setDragThreshold(60, 40); a down at (200, 10) is intercepted, but a
        // down at (260, 10) is not because 260 ≥ 240.
        return event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < dragThresholdY && event.getX() < getWidth() - dragThresholdXExcludeRight;
    }

    // true when the down event lands in the bottom-right corner area
    public boolean isDownActionInScaleThreshold(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Example: a 200×100 view with threshold 24; a down at (190, 90) gives 10 < 24 on both
        // axes, so it returns true.
        return getWidth() - x < threshold && getHeight() - y < threshold;
    }

    public void setDragThreshold(int dragThreshold) {
        // Excludes nothing on the right, so the strip spans the full width.
        setDragThreshold(0, dragThreshold);
    }

    public void setDragThreshold(int xThresholdExclude,int yThreshold) {
        dragThresholdY = yThreshold;
        dragThresholdXExcludeRight = xThresholdExclude;
    }

}
