/*
 * Clips drawing to a rounded rectangle, rebuilt on every onDraw from the view's current size and
 * the radii array. Only the two top corners have setters, so the bottom corners keep radius 0 and
 * stay square.
 */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with its own radius (px) for each corner; the image is clipped to the rounded
 * shape. Call invalidate() after changing a radius.
 */
public class RadiusImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Eight values hold an x and a y radius for each corner: top-left, top-right, bottom-right,
     * bottom-left. This is the layout Path.addRoundRect reads.
     */
    private final float[] radii = new float[8];

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeftTopRadius(int radius) {
        // Setting the x and y radius to the same value gives a circular corner.
        radii[0] = radii[1] = radius;
    }

    public void setRightTopRadius(int radius) {
        radii[2] = radii[3] = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // save and restore keep the clip to this view's image drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
