/*
 * Draws the drawable centred on the text of its line. getSize reports the drawable's width and
 * widens the line's font metrics so the centred drawable fits. draw translates the canvas so the
 * drawable's top sits half its height above the text centre. Both methods read the same paint
 * metrics, so they agree on where that centre is.
 */
package com.baijiayun.liveuibase.widgets.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan drawn centred on the text of its line rather than on the baseline; the line grows
 * to fit a drawable taller than the text.
 */
public class CenterImageSpan extends ImageSpan {

    /**
     * The drawable's bounds must be set before layout, since width and height are taken only from
     * getBounds.
     */
    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // centerY is relative to the baseline, where ascent is negative. For example, ascent
            // -30 and descent 10 give a font height of 40 and centerY -10. A drawable 60 tall then
            // makes ascent min(-30, -40) = -40 and descent max(10, 20) = 20.
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, centerY - drawableHeight / 2);
            fm.descent = Math.max(pfm.descent, centerY + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is bounds.right, which equals the drawable's width only when its bounds start
        // at left 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and (descent + ascent) / 2 is the text centre below it. With the
        // numbers above, transY = y - 10 - 30 = y - 40, matching the ascent set in getSize.
        int transY = y + (fm.descent + fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
