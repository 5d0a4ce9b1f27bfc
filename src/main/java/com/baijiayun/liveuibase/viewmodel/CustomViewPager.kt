/*
 * A ViewPager whose touch paging can be switched off by a flag, with exceptions from its touch
 * handling printed and swallowed.
 */
package com.baijiayun.liveuibase.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When false, both overrides return false before calling ViewPager, so no swipe is intercepted
     * or handled.
     */
    var canScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            canScroll && super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning false marks the event as not consumed by this view.
            false
        }
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            canScroll && super.onTouchEvent(ev)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }
}
