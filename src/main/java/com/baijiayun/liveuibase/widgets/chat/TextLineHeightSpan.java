package com.baijiayun.liveuibase.widgets.chat;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives each line at least the height of the given font plus extra px, split evenly above and
 * below; lines already taller (e.g. with large emoji) keep their height.
 */
public class TextLineHeightSpan implements LineHeightSpan {

    private final int height;

    public TextLineHeightSpan(Paint.FontMetricsInt fontMetrics, int extra) {
        this.height = fontMetrics.descent - fontMetrics.ascent + extra;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int diff = height - (fm.descent - fm.ascent);
        if (diff <= 0) return;
        fm.ascent -= diff / 2;
        fm.top -= diff / 2;
        fm.descent += diff - diff / 2;
        fm.bottom += diff - diff / 2;
    }
}
