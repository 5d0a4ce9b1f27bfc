/*
 * A ConstraintLayout that the user can drag around within the screen, or within its parent's
 * measured size when the BJYUserParentContainer attribute is set. Dragging is driven from
 * onInterceptTouchEvent, so it only sees moves while the gesture is routed through it to a child.
 * On down it records the raw touch point. On move it shifts its own frame by the raw delta and
 * clamps it to the bounds. Once past the threshold, it re-lays itself out and copies the position
 * into its margins. On up it intercepts only if a drag happened.
 */
package com.baijiayun.liveuibase.widgets.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.baijiayun.liveuibase.R

import kotlin.math.abs
import kotlin.math.max

class DragConstraintLayout @JvmOverloads constructor(context: Context,
                                       attrs: AttributeSet? = null,
                                       defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Clamping bounds, taken from display metrics or, on each down, from the parent's measured
     * size.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Raw touch anchor, advanced only when a move is applied, so moves below the threshold still
     * measure from the down point.
     */
    private var lastX = 0

    private var lastY = 0

    private var dx = 0
    private var dy = 0

    private var statusBarHeight = 0

    private var useParentContainer = false

    private val threshold = 50

    /**
     * Set once a move is applied; reset on each down so the threshold applies again.
     */
    private var hasMove = false


    init {

        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.BJYDragLayout)
            useParentContainer = typedArray.getBoolean(R.styleable.BJYDragLayout_BJYUserParentContainer, false)
            typedArray.recycle()
        }

        initScreenParam(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        initScreenParam(context)
    }

    private fun initScreenParam(context: Context) {
        //获取屏幕宽高
        val metric = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metric)
        screenWidth = metric.widthPixels
        screenHeight = metric.heightPixels
        //获取状态栏的高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // In portrait the status bar height is removed, so the bottom bound stops above it.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenHeight -= statusBarHeight
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                hasMove = false
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()

                val p = this.parent
                if (useParentContainer && p is ViewGroup) {
                    screenWidth = p.measuredWidth
                    screenHeight = p.measuredHeight
                }


            }
            MotionEvent.ACTION_MOVE -> {
                dx = event.rawX.toInt() - lastX
                dy = event.rawY.toInt() - lastY

                // For example, left 100 and dx 30 give nLeft 130.
                var nLeft = left + dx
                var nTop = top + dy
                var nRight = right + dx
                var nBottom = bottom + dy

                // A clamp keeps the size: with width 200, screenWidth 1080 and nRight 1100, the
                // right clamp gives nRight 1080 and nLeft 880.
                if (nLeft < 0) {
                    nLeft = 0
                    nRight = nLeft + width
                }

                if (nRight > screenWidth) {
                    nRight = screenWidth
                    nLeft = nRight - width
                }

                if (nTop < 0) {
                    nTop = 0
                    nBottom = nTop + height
                }

                if (nBottom > screenHeight) {
                    nBottom = screenHeight
                    nTop = nBottom - height
                }

                // layout moves the view now; the margins keep that position if the parent lays out
                // again, with right and bottom margins measured from the bound edges.
                if (checkNeedLayout(left, nLeft, top, nTop)) {
                    layout(nLeft, nTop, nRight, nBottom)

                    val lp = layoutParams
                    if (lp is MarginLayoutParams) {
                        lp.leftMargin = nLeft
                        lp.topMargin = nTop
                        lp.rightMargin = screenWidth - nRight
                        lp.bottomMargin = screenHeight - nBottom
                    }
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    hasMove = true

                }


            }
            MotionEvent.ACTION_UP -> {
                // Returning true after a drag makes the child receive a cancel instead of
                // finishing a click.
                return hasMove
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    // A drag starts only once the offset exceeds the threshold; after that every move is applied
    private fun checkNeedLayout(left: Int, nLeft: Int, top: Int, nTop: Int): Boolean = max(abs(left - nLeft), abs(top - nTop)) > threshold || hasMove
}
