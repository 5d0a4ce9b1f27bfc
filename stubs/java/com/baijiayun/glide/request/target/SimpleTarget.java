// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<Z> implements Target<Z> {
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
