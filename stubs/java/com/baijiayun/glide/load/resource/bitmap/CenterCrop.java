// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.baijiayun.glide.load.Transformation;

public class CenterCrop implements Transformation<Bitmap> {
    @Override
    public com.bumptech.glide.load.Transformation<Bitmap> toGlide() {
        return new com.bumptech.glide.load.resource.bitmap.CenterCrop();
    }
}
