// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baijiayun.glide.load.Transformation;
import com.baijiayun.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private com.bumptech.glide.request.RequestOptions glide = new com.bumptech.glide.request.RequestOptions();

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        glide = glide.transform(transformation.toGlide());
        return this;
    }

    public RequestOptions override(int width, int height) {
        glide = glide.override(width, height);
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        glide = glide.placeholder(drawable);
        return this;
    }

    public RequestOptions placeholder(int resId) {
        glide = glide.placeholder(resId);
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        glide = glide.error(drawable);
        return this;
    }

    public RequestOptions error(int resId) {
        glide = glide.error(resId);
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        glide = glide.diskCacheStrategy(strategy.toGlide());
        return this;
    }

    public com.bumptech.glide.request.RequestOptions toGlide() {
        return glide;
    }
}
