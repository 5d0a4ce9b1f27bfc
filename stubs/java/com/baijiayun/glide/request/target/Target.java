// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

import com.baijiayun.glide.request.transition.Transition;

public interface Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);
}
