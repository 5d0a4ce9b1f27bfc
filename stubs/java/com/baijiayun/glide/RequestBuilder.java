// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder<T> {
    /** Glide's resource to the type this builder hands out. */
    interface Convert<T> {
        T apply(Object resource);
    }

    private com.bumptech.glide.RequestBuilder<?> glide;
    private final Convert<T> convert;

    RequestBuilder(com.bumptech.glide.RequestBuilder<?> glide, Convert<T> convert) {
        this.glide = glide;
        this.convert = convert;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        glide = glide.apply(options.toGlide());
        return this;
    }

    public RequestBuilder<T> load(String url) {
        glide = glide.load(url);
        return this;
    }

    public void into(ImageView view) {
        glide.into(view);
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<T>> Y into(Y target) {
        ((com.bumptech.glide.RequestBuilder<Object>) glide).into(new CustomTarget<Object>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                target.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Object> transition) {
                // Passes null as the transition, unlike Glide, which hands the target the
                // request's transition, so a target that animates the image on arrival just shows
                // it in this stub.
                target.onResourceReady(convert.apply(resource), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                target.onLoadCleared(placeholder);
            }
        });
        return target;
    }
}
