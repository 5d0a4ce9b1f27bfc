/*
 * Glide target for chat GIFs. Once Glide delivers the GifDrawable, it resizes the ImageView to fit
 * the first frame within a width and height bound, then shows the drawable and animates it.
 */
package com.baijiayun.liveuibase.widgets.chat;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.glide.load.resource.gif.GifDrawable;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;

public class GifCropTarget extends SimpleTarget<GifDrawable> {

    private final ImageView imageView;
    private final int width;
    private final int height;

    public GifCropTarget(ImageView imageView, int width, int height) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResourceReady(@NonNull GifDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super GifDrawable> transition) {
        Bitmap bitmap = resource.getFirstFrame();
        // A missing first frame leaves both sizes at 0, which sends control to the fallback
        // branch.
        int bW = 0, bH = 0;
        if (bitmap != null) {
            bW = bitmap.getWidth();
            bH = bitmap.getHeight();
        }
        int[] reSize = new int[2];
        reSize[0] = bW;
        reSize[1] = bH;
        if (bW != 0 && bH != 0) {
            // reSize holds the frame size going in, and its contents are applied afterward as the
            // view size.
            ChatImageUtil.calculateImageSize(reSize, UtilsKt.getDp(width), UtilsKt.getDp(height));
        } else {
            // Without usable frame dimensions, the view takes the full bounds.
            reSize[0] = UtilsKt.getDp(width);
            reSize[1] = UtilsKt.getDp(height);
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = reSize[0];
        params.height = reSize[1];
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(resource);
        // Needed for the GIF to animate, because setting the drawable alone does not start
        // playback.
        resource.start();
    }
}
