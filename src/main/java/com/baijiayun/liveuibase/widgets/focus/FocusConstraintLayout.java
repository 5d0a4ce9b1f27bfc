package com.baijiayun.liveuibase.widgets.focus;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A focusable ConstraintLayout for D-pad use: it grows a little while it holds focus, so the
 * focused control is visible on a TV.
 */
public class FocusConstraintLayout extends ConstraintLayout {

    private static final float FOCUSED_SCALE = 1.1f;

    public FocusConstraintLayout(Context context) {
        this(context, null);
    }

    public FocusConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        float scale = gainFocus ? FOCUSED_SCALE : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
