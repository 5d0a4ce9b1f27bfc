// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;

/** An animated GIF: Glide's GifDrawable behind this one. */
public class GifDrawable extends DrawableWrapper implements Animatable {
    private final com.bumptech.glide.load.resource.gif.GifDrawable gif;

    public GifDrawable(com.bumptech.glide.load.resource.gif.GifDrawable gif) {
        super(gif);
        this.gif = gif;
    }

    public Bitmap getFirstFrame() {
        return gif.getFirstFrame();
    }

    @Override
    public void start() {
        gif.start();
    }

    @Override
    public void stop() {
        gif.stop();
    }

    @Override
    public boolean isRunning() {
        return gif.isRunning();
    }
}
