/*
 * Draws a two-sided vote bar: a left and a right gradient block split in proportion to two vote
 * counts, with each count drawn as text at its outer end. setPKData formats the texts, computes
 * the split edge, rebuilds both gradients and clip rects, then invalidates; onDraw only paints
 * that prepared state. onSizeChanged stores the size and calls setPKData again with the stored
 * counts, because the split depends on the width, so counts may be set before or after layout.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.liveuibase.R

class PKView : View {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    private var mWidth = 0
    private var mHeight = 0
    /**
     * -1 marks that no counts have been set yet; counts at or below zero on both sides give an
     * even split in setPKData.
     */
    private var leftVoteCount = -1
    private var rightVoteCount = -1

    private lateinit var paint: Paint
    private lateinit var textPaint: TextPaint
    private var leftRect = RectF()
    private var rightRect = RectF()
    /**
     * Each clip rect holds its block's bounds before the corner extension, so clipping to it in
     * onDraw gives each block a straight edge at the seam.
     */
    private var leftClipRectF = RectF()
    private var rightClipRectF = RectF()
    private var leftShader: LinearGradient? = null
    private var rightShader: LinearGradient? = null
    /**
     * Width in pixels, as an Int, reserved for each side's count text; the split math subtracts it
     * twice from the view width.
     */
    private val textWidth = getDp(45)
    private val textMargin = getDp(8f)
    private val radiusCorner = getDp(4f)
    private var leftCountText: String = ""
    private var rightCountText: String = ""

    /**
     * Both paints are lateinit and must exist before the first onDraw.
     */
    init {
        init()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h

        leftRect.left = 0f
        leftRect.top = 0f
        leftRect.bottom = h.toFloat()

        rightRect.top = 0f
        rightRect.bottom = h.toFloat()

        // The split needs mWidth, so counts set before the first layout are laid out again here.
        setPKData(leftVoteCount, rightVoteCount)
    }

    private fun init() {
        paint = Paint()
        paint.isAntiAlias = true

        textPaint = TextPaint()
        textPaint.color = Color.WHITE
        textPaint.textSize = getDp(14f)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout the size is zero and the rects are unset, so nothing is drawn.
        if (mWidth <= 0 || mHeight <= 0) {
            return
        }

        // One paint is shared and its shader is swapped per block; save and restore keep each clip
        // from affecting the next draw.
        leftShader?.let {
            paint.shader = it
            canvas.save()
            canvas.clipRect(leftClipRectF)
            canvas.drawRoundRect(leftRect, radiusCorner, radiusCorner, paint)
            canvas.restore()
        }

        rightShader?.let {
            paint.shader = it
            canvas.save()
            canvas.clipRect(rightClipRectF)
            canvas.drawRoundRect(rightRect, radiusCorner, radiusCorner, paint)
            canvas.restore()
        }

        // Baseline that centers the text's full height in the bar: with top -13, bottom 4 and
        // centerY 20, y is 20 - 8.5 + 13 = 24.5.
        val y = leftRect.centerY() - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.top

        val leftTextWidth = textPaint.measureText(leftCountText)
        // The left count starts textMargin from the left edge; text wider than textWidth minus the
        // margin goes through ellipsize first.
        if (leftTextWidth > textWidth - textMargin) {
            val text = TextUtils.ellipsize(leftCountText,textPaint,leftTextWidth,TextUtils.TruncateAt.END).toString()
            canvas.drawText(text, textMargin, y, textPaint)
        }else {
            canvas.drawText(leftCountText, textMargin, y, textPaint)
        }

        // The right count is right-aligned so its end sits textMargin inside the view's right
        // edge.
        val rightTextWidth = textPaint.measureText(rightCountText)
        if (rightTextWidth > textWidth - textMargin) {
            val text = TextUtils.ellipsize(rightCountText,textPaint,leftTextWidth,TextUtils.TruncateAt.END).toString()
            canvas.drawText(text,mWidth - textMargin - rightTextWidth ,y,textPaint)
        }else {
            canvas.drawText(rightCountText, mWidth - textMargin - rightTextWidth, y, textPaint)
        }

    }

    /**
     * Long counts are narrowed with toInt before use.
     */
    fun setPKData(leftVoteCount: Long, rightVoteCount: Long) = setPKData(leftVoteCount.toInt(), rightVoteCount.toInt())

    fun setPKData(leftVoteCount: Int, rightVoteCount: Int) {
        leftCountText = context.getString(R.string.bjy_base_pk_vote_count, leftVoteCount)
        rightCountText = context.getString(R.string.bjy_base_pk_vote_count, rightVoteCount)

        this.leftVoteCount = leftVoteCount
        this.rightVoteCount = rightVoteCount

        // With no positive count, the left block ends at mWidth / 2 once textWidth is added back
        // below.
        val leftWidth = if (leftVoteCount <= 0 && rightVoteCount <= 0) {
            mWidth / 2 - textWidth
        } else {
            // Otherwise the left share scales the width left after reserving textWidth per side,
            // with a floor of textWidth: mWidth 300, textWidth 45 and counts 3 and 1 give 0.75 ×
            // 210 = 157, so the edge is at 202; counts 0 and 5 give 0, raised to 45, so the edge
            // is at 90.
            val width: Int = (1f * leftVoteCount / (leftVoteCount + rightVoteCount) * (mWidth - 2 * textWidth)).toInt()
            if (width < textWidth) {
                textWidth
            } else {
                width
            }
        }
        leftRect.right = leftWidth + textWidth.toFloat()
        rightRect.left = leftRect.right
        // The right block fills from the seam to the view's right edge.
        rightRect.right = mWidth.toFloat()

        // Gradients run corner to corner over each block's bounds before the corner extension
        // below.
        leftShader = LinearGradient(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom, Color.parseColor("#FFAE38F6"), Color.parseColor("#FF1e5eff"), Shader.TileMode.CLAMP)
        rightShader = LinearGradient(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, Color.parseColor("#FFF7CA63"), Color.parseColor("#FFEA4874"), Shader.TileMode.CLAMP)

        leftClipRectF.set(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom)
        rightClipRectF.set(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom)

        // Each rounded rect reaches radiusCorner past the seam, so its rounded corners on that
        // side fall outside the clip rect set above.
        leftRect.right += radiusCorner
        rightRect.left -= radiusCorner

        // Schedules onDraw with the new texts and geometry.
        invalidate()
    }
}
