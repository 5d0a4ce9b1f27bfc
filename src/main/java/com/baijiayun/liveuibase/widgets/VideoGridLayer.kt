/*
 * Arranges up to four child views in fixed split-screen patterns. One child fills the area, two
 * sit side by side, and three put the first on the left half with the other two stacked on the
 * right. Four form a two-by-two grid. onMeasure gives each child an exact size from a split, and
 * onLayout then places the children at the matching offsets, so the two methods must keep the same
 * rules for each child count. With zero or more than four children, neither method measures nor
 * places any child.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class VideoGridLayer : FrameLayout {

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The sizes are taken from the specs whatever their mode, so an AT_MOST or UNSPECIFIED spec is
     * treated as an exact size. Children get EXACTLY specs, so they cannot choose another size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(selfWidth, selfHeight)

        when (childCount) {
            1 -> {
                val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfWidth, View.MeasureSpec.EXACTLY)
                val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfHeight, View.MeasureSpec.EXACTLY)
                val childView = getChildAt(0)
                childView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }
            2 -> {
                // Half widths use integer division, so an odd width such as 1001 gives each child
                // 500 and leaves one pixel unused.
                val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfWidth / 2, View.MeasureSpec.EXACTLY)
                val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfHeight, View.MeasureSpec.EXACTLY)
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    childView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                }
            }
            3 -> {
                // Child 0 gets the full height in the left column, while children 1 and 2 each get
                // half the height for the stacked right column.
                val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfWidth / 2, View.MeasureSpec.EXACTLY)
                val fullHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfHeight, View.MeasureSpec.EXACTLY)
                val halfHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfHeight / 2, View.MeasureSpec.EXACTLY)
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    if (i == 0) {
                        childView.measure(childWidthMeasureSpec, fullHeightMeasureSpec)
                    } else {
                        childView.measure(childWidthMeasureSpec, halfHeightMeasureSpec)
                    }
                }
            }
            4 -> {
                val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfWidth / 2, View.MeasureSpec.EXACTLY)
                val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(selfHeight / 2, View.MeasureSpec.EXACTLY)
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    childView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                }
            }
        }
    }

    /**
     * Positions are relative to this view, so the bounds are rebuilt from the padding and the size
     * rather than from left and top themselves.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val parentTop = getPaddingTop()
        val parentBottom = bottom - top - getPaddingBottom()
        val parentLeft = getPaddingStart() // we don't think about RTL
        val parentRight = right - left - getPaddingEnd()
        // The halves are taken from the full size, including padding, while the offsets start from
        // the padding edge.
        val width = right - left
        val height = bottom - top

        when (childCount) {
            1 -> {
                val childView = getChildAt(0)
                childView.layout(parentLeft, parentTop, parentRight, parentBottom)
            }
            2 -> {
                for (i in 0 until childCount) {
                    // i % 2 picks the column: with width 1000 and no padding, child 0 spans 0 to
                    // 500 and child 1 spans 500 to 1000.
                    val childLeft = parentLeft + width / 2 * (i % 2)
                    val childRight = childLeft + width / 2
                    val childView = getChildAt(i)
                    childView.layout(childLeft, parentTop, childRight, parentBottom)
                }
            }
            3 -> {
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    // Only the first child takes the left column, and it spans the full padded
                    // height to match its full-height measure.
                    if (i == 0) {
                        childView.layout(parentLeft, parentTop, parentLeft + width / 2, parentBottom)
                    } else {
                        val childLeft = parentLeft + width / 2
                        val childRight = childLeft + width / 2
                        // i / 2 picks the row in the right column: child 1 gives 0 and sits at the
                        // top, while child 2 gives 1, so with height 600 it spans 300 to 600.
                        val childTop = parentTop + height / 2 * (i / 2)
                        val childBottom = childTop + height / 2
                        childView.layout(childLeft, childTop, childRight, childBottom)
                    }
                }
            }
            4 -> {
                for (i in 0 until childCount) {
                    // The column from i % 2 and the row from i / 2 fill the grid in reading order,
                    // with children 0 and 1 on top and children 2 and 3 below.
                    val childLeft = parentLeft + width / 2 * (i % 2)
                    val childRight = childLeft + width / 2
                    val childTop = parentTop + height / 2 * (i / 2)
                    val childBottom = childTop + height / 2
                    val childView = getChildAt(i)
                    childView.layout(childLeft, childTop, childRight, childBottom)
                }
            }
        }
    }
}
