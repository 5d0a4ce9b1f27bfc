/*
 * getSize reserves the text width plus one radius of padding on each side. draw paints the rounded
 * background, then the text offset by one radius, using the same measureText width. The shared
 * paint's colour is restored afterwards.
 */
package com.baijiayun.liveuibase.widgets.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text in textColor on a rounded rectangle of bgColor (corner radius in px), with one
 * radius of padding on each side; used to highlight @names in chat.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int radius;

    public RadiusBackgroundSpan(int bgColor, int textColor, int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's own metrics into fm, so the span leaves the line height
            // unchanged.
            paint.getFontMetricsInt(fm);
        }
        // For example, text measuring 50.4px with radius 6 gives 50 + 12 = 62.
        return Math.round(paint.measureText(text, start, end)) + radius * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();
        paint.setColor(bgColor);
        // The rectangle runs from ascent to descent around the baseline y, and radius serves as
        // both corner radii.
        canvas.drawRoundRect(new RectF(x, y + fm.ascent, x + width + radius * 2, y + fm.descent), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);
        // The paint is shared with the rest of the line, so its colour is put back.
        paint.setColor(oldColor);
    }
}
