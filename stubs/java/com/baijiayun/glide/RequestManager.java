// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baijiayun.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * asGif wraps each decoded GIF in a new DrawableWrapper, whereas Glide returns its own
 * GifDrawable.
 */
public class RequestManager {
    private final com.bumptech.glide.RequestManager glide;

    RequestManager(com.bumptech.glide.RequestManager glide) {
        this.glide = glide;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>(glide.asDrawable(), d -> (Drawable) d).load(url);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<Drawable>(glide.asDrawable().load(file), d -> (Drawable) d);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide.asBitmap(), b -> (Bitmap) b);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(glide.asGif(), g -> new GifDrawable((com.bumptech.glide.load.resource.gif.GifDrawable) g));
    }
}
