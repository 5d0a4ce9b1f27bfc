/*
 * Both shorter constructors chain into the three-argument one, so the view gets the same setup
 * however it is created.
 */
package com.baijiayun.liveuibase.toolbox.redpacket.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A see-through surface drawn above the window, on which the red packets fall.
 */
public class TransparentSurfaceView extends SurfaceView {

    public TransparentSurfaceView(Context context) {
        this(context, null);
    }

    public TransparentSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Places the surface above its window, views included; the transparent format lets them
        // show wherever nothing is drawn.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }
}
