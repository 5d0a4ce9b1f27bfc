/*
 * Draws a circular progress indicator. The constructor sets up two stroke paints of equal width.
 * setRatio stores a clamped fraction and asks for a redraw. onDraw fits a square ring into the
 * padded area and sweeps an arc over it in proportion to that fraction.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.baijiayun.liveuibase.R;

/**
 * A ring that fills clockwise from the top as the ratio (0 to 1) grows; shows download progress.
 */
public class ProgressCircleView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float ratio;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 2dp in pixels; at density 2 it is 4px, which onDraw halves to inset the
        // ring so the stroke is not clipped at the view edge.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.base_divider_line_other));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.base_theme_live_product));
    }

    /**
     * Values outside 0 to 1 are clamped.
     */
    public void setRatio(float ratio) {
        this.ratio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // The ring is a square of the shorter padded side, centred on the other axis. A 100x60
        // view with no padding gives size 60, left 20 and top 0; with a 4px stroke the oval
        // becomes (22, 2, 78, 58).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(oval, ringPaint);
        // -90 degrees is twelve o'clock, so a ratio of 0.25 sweeps 90 degrees clockwise to three
        // o'clock, drawn over the full ring.
        canvas.drawArc(oval, -90, ratio * 360, false, progressPaint);
    }
}
