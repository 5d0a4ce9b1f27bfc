// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: an image shown in a circle, over an optional
// filled circle of colour (an avatar's background).
package com.baijiayun.livebase.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public int getCircleBackgroundColor() {
        return backgroundPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        if (backgroundPaint.getColor() != 0) {
            canvas.drawCircle(cx, cy, r, backgroundPaint);
        }
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
