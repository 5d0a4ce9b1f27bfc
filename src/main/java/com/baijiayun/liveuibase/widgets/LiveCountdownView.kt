/*
 * Shows a countdown to a start time as a ConstraintLayout holding a text panel (tip plus time) and
 * an arrow button that toggles between an expanded (max) and a collapsed (min) layout.
 * setStartTime stores the target in epoch seconds and renders it once. startCountDown then ticks
 * every second on the main thread until the target passes, stops itself and fires
 * countdownOverListener. updateTime sets isShowDay, and min() reads it to size the panel. When the
 * context is a RouterListener, the view observes its lifecycle and stops ticking on destroy;
 * otherwise the owner must call stopCountDown.
 */
package com.baijiayun.liveuibase.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.RouterListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

class LiveCountdownView : ConstraintLayout, LifecycleObserver {
    private val tipTv = TextView(context)
    private val timeTv = TextView(context)
    private val arrowIv = AppCompatImageView(context)
    private val textContainer: LinearLayout = LinearLayout(context)
    private val buttonContainer: RelativeLayout = RelativeLayout(context)
    private var lifecycle: Lifecycle? = null
    /**
     * Receives true after max() and false after min(), always after isMax has been updated.
     */
    private var sizeChangeListener: ((Boolean) -> Unit)? = null
    private var countdownOverListener: (() -> Unit)? = null
    /**
     * Read by the button's click listener to decide whether the next click collapses or expands.
     */
    private var isMax = true
    private var isShowDay = false

    /**
     * Seconds since the epoch, compared with Date().time / 1000. While it stays 0, any countdown
     * ends on its first tick.
     */
    private var startTime: Long = 0L

    /**
     * Each constructor chains to the three-argument one and also calls init itself, so a
     * context-only construction runs init three times.
     */
    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        if (context is RouterListener) {
            lifecycle = context.lifecycle
            lifecycle?.addObserver(this)
        }
        tipTv.setTextColor(Color.WHITE)
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tipTv.text = context.getString(R.string.bjy_base_live_countdown_tip)
        timeTv.setTextColor(Color.WHITE)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        textContainer.id = R.id.bjy_base_live_countdown_text_container
        textContainer.background =
            AppCompatResources.getDrawable(context, R.drawable.bjy_base_live_count_down_bg)
        textContainer.gravity = Gravity.CENTER_HORIZONTAL
        textContainer.orientation = LinearLayout.VERTICAL
        textContainer.setPadding(
            12f.getDp.toInt(),
            10f.getDp.toInt(),
            12f.getDp.toInt(),
            5f.getDp.toInt()
        )
        // Clearing the children first keeps repeated init calls from adding tipTv, timeTv or
        // arrowIv to a parent they are already in, which would throw.
        textContainer.removeAllViews()
        textContainer.addView(tipTv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textContainer.addView(timeTv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_min)
        buttonContainer.background =
            AppCompatResources.getDrawable(context, R.drawable.bjy_base_live_count_down_bg)
        val arrowLayoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        arrowLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        buttonContainer.removeAllViews()
        buttonContainer.addView(arrowIv, arrowLayoutParams)
        buttonContainer.setOnClickListener {
            if (isMax) {
                this.min()
            } else {
                this.max()
            }
        }
        // Clearing the children here likewise lets the repeated init re-add both containers.
        removeAllViews()
        val tvLayoutParams = LayoutParams(
            200f.getDp.toInt(),
            LayoutParams.WRAP_CONTENT
        )
        tvLayoutParams.startToStart = LayoutParams.PARENT_ID
        tvLayoutParams.topToTop = LayoutParams.PARENT_ID
        tvLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
        addView(textContainer, tvLayoutParams)
        // A height of 0 together with top and bottom constraints makes the button stretch between
        // the parent's top and bottom.
        val ivLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 0)
        ivLayoutParams.topToTop = LayoutParams.PARENT_ID
        ivLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
        // This depends on the id assigned to textContainer earlier in init.
        ivLayoutParams.startToEnd = R.id.bjy_base_live_countdown_text_container
        ivLayoutParams.marginStart = 4f.getDp.toInt()
        addView(buttonContainer, ivLayoutParams)

        // startTime is still 0 here, so the initial text is "00 : 00 : 00".
        updateTime(startTime)
    }

    /**
     * Splits a second count into fields. For example, 3725 gives 01 : 02 : 05, while 90061 gives
     * hour 25, so day is 1 and only "1天" is shown.
     */
    private fun updateTime(second: Long) {
        val mSecond = second % 60
        val mMinute = (second / 60) % 60
        val mHour = ((second / 60) / 60)
        val day = (mHour / 24)
        // Once at least one day remains, hours, minutes and seconds are not displayed, and
        // isShowDay is recorded for min().
        if (day > 0) {
            isShowDay = true
            timeTv.text = "${day}天"
        } else {
            isShowDay = false
            val timeString = StringBuilder()
            if (mHour < 10) {
                timeString.append(0)
                timeString.append(mHour)
            } else {
                timeString.append(mHour)
            }
            timeString.append(" : ")
            if (mMinute < 10) {
                timeString.append(0)
                timeString.append(mMinute)
            } else {
                timeString.append(mMinute)
            }
            timeString.append(" : ")
            if (mSecond < 10) {
                timeString.append(0)
                timeString.append(mSecond)
            } else {
                timeString.append(mSecond)
            }
            timeTv.text = timeString
        }
    }

    fun setSizeChangeListener(listener: (Boolean) -> Unit) {
        sizeChangeListener = listener
    }

    fun setCountdownOverListener(listener: () -> Unit) {
        countdownOverListener = listener
    }

    /**
     * Restores the expanded look, but with a WRAP_CONTENT width rather than the 200dp width that
     * init sets.
     */
    fun max() {
        tipTv.visibility = View.VISIBLE
        textContainer.setPadding(12.getDp, 10.getDp, 12.getDp, 5.getDp)
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_min)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        val tvLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        tvLayoutParams.startToStart = LayoutParams.PARENT_ID
        tvLayoutParams.topToTop = LayoutParams.PARENT_ID
        tvLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
        textContainer.layoutParams = tvLayoutParams
        isMax = true
        sizeChangeListener?.invoke(isMax)
    }

    /**
     * Collapses to the time text alone and swaps the arrow icon so the next click expands.
     */
    fun min() {
        tipTv.visibility = View.GONE
        textContainer.setPadding(5f.getDp.toInt(), 4f.getDp.toInt(), 5f.getDp.toInt(), 4f.getDp.toInt())
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_max)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val tvLayoutParams = if (isShowDay) LayoutParams(
            100f.getDp.toInt(),
            LayoutParams.WRAP_CONTENT
        ) /* 数字天比较长 需要占位 */ else LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        tvLayoutParams.startToStart = LayoutParams.PARENT_ID
        tvLayoutParams.topToTop = LayoutParams.PARENT_ID
        tvLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
        textContainer.layoutParams = tvLayoutParams
        isMax = false
        sizeChangeListener?.invoke(isMax)
    }

    /**
     * Renders the remaining time immediately without starting the ticking. A start 3725 seconds
     * from now shows "01 : 02 : 05".
     */
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
        val nowTime = Date().time / 1000
        updateTime(startTime - nowTime)
    }

    private var disposableOfLiveCountDown: Disposable? = null
    fun startCountDown() {
        // Disposing any previous subscription first keeps repeated calls from running two
        // intervals that update the same text.
        stopCountDown()
        disposableOfLiveCountDown =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val nowTime = Date().time / 1000
                    // On reaching the start time the interval is disposed before the listener
                    // runs, so the listener fires once per started countdown.
                    if (startTime <= nowTime) {
                        stopCountDown()
                        countdownOverListener?.invoke()
                    } else {
                        val time = startTime - nowTime
                        updateTime(time)
                    }
                }
    }

    fun stopCountDown() {
        RxUtils.dispose(disposableOfLiveCountDown)
    }

    /**
     * Removing the observer at destroy time leaves the lifecycle holding no reference to this
     * view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopCountDown()
        lifecycle?.removeObserver(this)
    }
}
