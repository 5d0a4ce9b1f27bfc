// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: pictures inside text (expressions, gift icons):
// getDrawable returns at once a square of the text size whose picture arrives when loaded; GIFs play.
package com.baijiayun.livebase.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class URLImageParser {
    private final TextView textView;
    private final int size;
    private final List<GlideGifDrawable> drawables = new ArrayList<>();

    public URLImageParser(TextView textView, float textSize) {
        this.textView = textView;
        this.size = Math.round(textSize);
    }

    public Drawable getDrawable(String url) {
        GlideGifDrawable drawable = new GlideGifDrawable(textView);
        drawable.setBounds(0, 0, size, size);
        drawables.add(drawable);
        Glide.with(textView.getContext()).load(url).apply(new RequestOptions().override(size, size))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        drawable.setDrawable(resource);
                    }
                });
        return drawable;
    }

    public void onDestroy() {
        for (GlideGifDrawable d : drawables) {
            d.onDestroy();
        }
        drawables.clear();
    }

    /** Holds the loaded picture; an animated one redraws its TextView on every frame. */
    public static class GlideGifDrawable extends Drawable implements Drawable.Callback {
        private final TextView textView;
        private Drawable drawable;

        GlideGifDrawable(TextView textView) {
            this.textView = textView;
        }

        void setDrawable(Drawable d) {
            drawable = d;
            if (d != null) {
                d.setBounds(getBounds());
                d.setCallback(this);
                if (d instanceof Animatable) {
                    ((Animatable) d).start();
                }
            }
            textView.invalidate();
        }

        public void onDestroy() {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            if (drawable != null) {
                drawable.setCallback(null);
            }
            drawable = null;
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (drawable != null) drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            textView.invalidate();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            textView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            textView.removeCallbacks(what);
        }
    }
}
