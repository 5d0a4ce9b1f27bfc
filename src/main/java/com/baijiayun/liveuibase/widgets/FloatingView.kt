/*
 * Hosts one view in its own window added through WindowManager and placed by absolute x and y.
 * show creates and stores the layout params, dismiss removes the window, and refreshLayoutParams
 * pushes edited params to a shown window. onInterceptTouchEvent records the down point and the
 * window origin, and takes the gesture once movement passes the slop. onTouchEvent then moves the
 * window by the raw finger offset. windowLayoutParams is kept after dismiss, so a later show()
 * reopens at the same size and place.
 */
package com.baijiayun.liveuibase.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import kotlin.math.abs

/**
 * A small window over every app (it needs the overlay permission), holding one content view.
 * It can be dragged; a touch that does not move past the touch slop still reaches the content.
 */
class FloatingView(context: Context, contentView: View) : FrameLayout(context) {

    constructor(context: Context, @LayoutRes layoutId: Int) :
            this(context, LayoutInflater.from(context).inflate(layoutId, null))

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Null until the first show; x and y may be changed and applied with refreshLayoutParams.
     */
    var windowLayoutParams: WindowManager.LayoutParams? = null
        private set

    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var dragging = false

    init {
        addView(contentView)
    }

    /**
     * Shows at the last size and place, or wrapped at the top left the first time.
     */
    fun show() {
        val params = windowLayoutParams
        if (params == null) {
            show(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)
        } else {
            show(params.width, params.height, params.x, params.y)
        }
    }

    fun show(width: Int, height: Int, x: Int, y: Int) {
        // A non-null parent means the view is already in a window, so a repeated show is ignored
        // and does not change size or place. To move a shown window, edit windowLayoutParams and
        // call refreshLayoutParams.
        if (parent != null) return
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; earlier releases use
            // the older phone window type.
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT)
        // With TOP|START gravity, x and y are offsets from the top-start corner of the screen.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = x
        params.y = y
        windowLayoutParams = params
        windowManager.addView(this, params)
    }

    fun dismiss() {
        if (parent != null) {
            // Only the window is removed; windowLayoutParams keeps the last size and place for the
            // next show().
            windowManager.removeViewImmediate(this)
        }
    }

    fun refreshLayoutParams() {
        if (parent != null) {
            windowManager.updateViewLayout(this, windowLayoutParams)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                // Raw screen coordinates and the origin at the down are used because the window
                // itself moves during the drag, which would shift view-relative coordinates under
                // the finger.
                startX = windowLayoutParams?.x ?: 0
                startY = windowLayoutParams?.y ?: 0
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop)) {
                dragging = true
            }
        }
        // Once this returns true, the children get ACTION_CANCEL and the rest of the gesture goes
        // to onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // When no child takes the down, the down arrives here as well, and recording the point
            // again lets a drag start from bare areas of the window.
            MotionEvent.ACTION_DOWN -> onInterceptTouchEvent(event)
            MotionEvent.ACTION_MOVE -> {
                windowLayoutParams?.let {
                    // For example, with origin x=100, a down at raw 300 and a move to raw 340, x
                    // becomes 140.
                    it.x = startX + (event.rawX - downX).toInt()
                    it.y = startY + (event.rawY - downY).toInt()
                    refreshLayoutParams()
                }
            }
            // Resetting at the end of a gesture means the next gesture starts undragged and
            // reaches the content again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
