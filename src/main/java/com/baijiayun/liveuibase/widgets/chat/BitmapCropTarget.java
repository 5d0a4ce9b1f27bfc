/*
 * A Glide target that, when the bitmap is ready, converts the dp bounds to px with getDp.
 * ChatImageUtil.calculateImageSize then fits the bitmap's size inside those bounds, keeping its
 * aspect ratio. The result is written into the ImageView's layout params before the bitmap is set.
 */
package com.baijiayun.liveuibase.widgets.chat;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;

/**
 * Sizes the ImageView to the bitmap within the given bounds (in dp), then shows it.
 */
public class BitmapCropTarget extends SimpleTarget<Bitmap> {

    private final ImageView imageView;
    private final int width;
    private final int height;

    public BitmapCropTarget(ImageView imageView, int width, int height) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        int[] reSize = new int[]{resource.getWidth(), resource.getHeight()};
        // For example, an 800x400 bitmap with bounds of 200x200 px scales by min(0.25, 0.5) = 0.25
        // to 200x100. A bitmap already inside the bounds keeps its size.
        ChatImageUtil.calculateImageSize(reSize, UtilsKt.getDp(width), UtilsKt.getDp(height));
        // The ImageView must already have layout params, such as from its parent, because they are
        // edited in place.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = reSize[0];
        params.height = reSize[1];
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(resource);
    }
}
