/*
 * Draws an enabled seek bar itself, with the track, the thumb and the current progress number in a
 * strip above the thumb, and leaves measuring and drawing to AppCompatSeekBar when disabled. The
 * constructor reads size limits and a clamped text size from the IndicatorSeekBar styleable.
 * onMeasure adds the text height to the bar height to reserve that strip. onDraw refreshes
 * progressText and textRect, then draws track, thumb and text in that order, because the text is
 * centred on the thumb bounds that drawThumb has just set.
 */
package com.baijiayun.liveuibase.widgets.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.liveuibase.R

/**
 * Seek bar that draws the current progress value as text above the thumb.
 */
class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var minHeightF = 0F
    private var maxHeightF = 0F
    private var maxWidthF = 0F
    private var minWidthF = 0F
    /**
     * Lower and upper clamps for the text size in pixels; setTextSize and drawText replace the
     * upper one with 4/7 of the thumb width.
     */
    private var minTextSizePx = 30f
    private var maxTextSizePx = 100F
    private var progressText: String = "0"
    private val textRect = Rect()
    private var textSizePx = 30f
    /**
     * Built lazily so that it picks up textSizePx as already set from the attributes by init.
     */
    private val paint: Paint by lazy {
        Paint().also {
            it.color = ContextCompat.getColor(context, R.color.bjy_live_product_blue)
            it.textSize = textSizePx
            it.isFakeBoldText = true
            it.isAntiAlias = true
        }
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar)
        typedArray.apply {
            // The defaults are pixel values used when the attribute is absent.
            minWidthF = getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_minWidth, 24) * 1F
            maxWidthF = getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_maxWidth, 48) * 1F
            minHeightF = getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_minHeight, 24) * 1F
            maxHeightF = getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_maxHeight, 48) * 1F
            // Clamps the attribute to 30..100 px, so 120 px becomes 100 and 10 px becomes 30.
            textSizePx =
                minTextSizePx.coerceAtLeast(
                    getDimension(R.styleable.IndicatorSeekBar_progress_text_size, 30F)
                        .coerceAtMost(maxTextSizePx)
                )
            recycle()
        }
    }

    fun setTextSize(sp: Float) {
        // Text may take up at most 4/7 of the thumb width
        maxTextSizePx = (thumb.bounds.width() / 7F) * 4
        // The minimum wins over the thumb-based maximum: with a 70 px thumb the cap is 40, and if
        // the thumb bounds are still empty the cap is 0 and the result is 30 px.
        textSizePx =
            minTextSizePx.coerceAtLeast((DisplayUtils.sp2px(context, sp) * 1F).coerceAtMost(maxTextSizePx))
        paint.textSize = textSizePx
        // Re-measures so that the reserved text strip follows the new text height.
        requestLayout()
    }

    /**
     * Stores the value without requesting layout, so it applies at the next measure or draw.
     */
    fun setMinHeightF(height: Float) {
        this.minHeightF = height
    }

    fun setMaxHeightF(height: Float) {
        this.maxHeightF = height
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isEnabled) {
            val d = progressDrawable ?: indeterminateDrawable
            val thumbHeight = if ((thumb == null)) 0 else thumb.intrinsicHeight
            var dw = 0
            var dh = 0
            d?.apply {
                // The drawable's intrinsic size is kept within min..max, so an intrinsic width of
                // 100 with maxWidthF 48 gives 48, and the height is then raised to at least the
                // thumb height.
                dw = minWidthF.coerceAtLeast(maxWidthF.coerceAtMost(d.intrinsicWidth * 1F)).toInt()
                dh = minHeightF.coerceAtLeast(maxHeightF.coerceAtMost(d.intrinsicHeight * 1F)).toInt()
                dh = thumbHeight.coerceAtLeast(dh)
            }
            dw += paddingLeft + paddingRight
            dh += paddingTop + paddingBottom
            progressText = progress.toString()
            paint.getTextBounds(progressText, 0, progressText.length, textRect)
            // Reserve room above the bar for the progress text
            dh += textRect.height()
            setMeasuredDimension(resolveSizeAndState(dw, widthMeasureSpec, 0),resolveSizeAndState(dh, heightMeasureSpec, 0))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isEnabled) {
            progressText = progress.toString()
            paint.getTextBounds(progressText, 0, progressText.length, textRect)
            drawTrack(canvas)
            drawThumb(canvas)
            drawText(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    private fun drawTrack(canvas: Canvas?) {
        canvas?.apply {
            save()
            val track = progressDrawable ?: indeterminateDrawable
            val thumb = thumb
            // The track is maxHeightF tall, but no taller than the space left below the text
            // strip.
            val trackHeight =
                maxHeightF.toInt().coerceAtMost(canvas.height - paddingTop - paddingBottom - textRect.height())
            val thumbHeight = thumb.intrinsicHeight
            val thumbWidth = thumb.intrinsicWidth
            // With a 40 px thumb, a 10 px track and 20 px text, the offset is 15 + 20 = 35,
            // centring the track on the thumb below the text.
            val trackHeightOffset =
                if (thumbHeight > trackHeight) (thumbHeight - trackHeight) / 2 + textRect.height() else textRect.height()
            // Insetting by half the thumb width on each side lets the thumb centre reach both ends
            // of the track.
            val left = thumbWidth / 2 + paddingLeft
            val trackWidth = canvas.width - paddingLeft - paddingRight - thumbWidth
            val right = left + trackWidth
            track.setBounds(left, trackHeightOffset, right, trackHeightOffset + trackHeight)
            track.draw(canvas)
            restore()
        }
    }

    private fun drawThumb(canvas: Canvas?) {
        canvas?.apply {
            save()
            val thumb = thumb
            val trackHeight =
                maxHeightF.toInt().coerceAtMost(canvas.height - paddingTop - paddingBottom - textRect.height())
            val thumbHeight = thumb.intrinsicHeight
            // A thumb shorter than the track is centred on it; a taller one starts right below the
            // text strip.
            val thumbHeightOffset =
                if (thumbHeight > trackHeight) textRect.height() else (trackHeight - thumbHeight) / 2 + textRect.height()

            val progressRatio = progress * 1F / max
            // At ratio 0 the thumb's left edge is paddingLeft. At ratio 1 its right edge reaches
            // the canvas width minus paddingRight. For a 400px canvas, a 40px thumb and ratio 0.5,
            // left = paddingLeft + (360 - paddingLeft - paddingRight) / 2.
            val left =
                paddingLeft + (canvas.width - paddingLeft - paddingRight - thumb.intrinsicWidth) * progressRatio
            thumb.setBounds(
                left.toInt(),
                thumbHeightOffset,
                (left + thumb.intrinsicWidth).toInt(),
                thumbHeightOffset + thumbHeight
            )
            thumb.draw(canvas)
            restore()
        }
    }

    private fun drawText(canvas: Canvas?) {
        canvas?.apply {
            save()
            val thumb = thumb
            // Centres the measured text bounds horizontally on the thumb drawn just before.
            var centerX = thumb.bounds.centerX()
            val textWith = textRect.width()
            textRect.left = centerX - textWith / 2
            textRect.right = centerX + textWith / 2
            maxTextSizePx = (thumb.bounds.width() / 7F) * 4
            paint.textSize = minTextSizePx.coerceAtLeast((paint.textSize.coerceAtMost(maxTextSizePx)))
            // The baseline sits at the text height from the canvas top, so the glyphs fill the
            // strip reserved in onMeasure.
            canvas.drawText(progressText, textRect.left * 1F, textRect.height() * 1F, paint)
            restore()
        }
    }
}
