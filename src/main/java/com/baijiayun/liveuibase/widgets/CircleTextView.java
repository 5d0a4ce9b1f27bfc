/*
 * Makes the text view square and round. onMeasure enlarges the shorter measured side to match the
 * longer one, within what the parent allows. The outline provider installed in the constructor
 * describes an oval over the view's full bounds, and setClipToOutline applies that oval to
 * drawing.
 */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A square TextView clipped to a circle, background included (e.g. a group's coloured badge).
 */
public class CircleTextView extends AppCompatTextView {

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval follows the current width and height, so if the parent forces unequal
                // sides the clip becomes an ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured 40x24 gives size 40. resolveSize keeps 40 unless the spec is
        // EXACTLY (the spec size wins) or AT_MOST with a smaller limit (the limit wins).
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }
}
