/*
 * Frame layout that hosts window views and ties its cleanup to the activity lifecycle. When the
 * context is a RouterListener, init registers the layer as a lifecycle observer, and onDestroy
 * clears the shared disposable container either on ON_DESTROY or when the view is detached; layers
 * built on other contexts skip both paths. Windows are added and removed by their views, and
 * removeAndDestroy tears down a child layer.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 不会包含RtcCoreManager中的模块
 */
public class BaseLayer extends FrameLayout implements ILayer, LifecycleObserver {
    /**
     * Subclasses add their subscriptions here; clear() disposes them but leaves the container
     * usable for new ones.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Lifecycle lifecycle;

    public BaseLayer(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @CallSuper
    protected void init() {
        Context context = getContext();
        if (context instanceof RouterListener) {
            lifecycle = ((RouterListener) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void addWindow(@Nullable IWindow window) {
        if (window != null) {
            // Without explicit params, the window's view is sized to wrap its content.
            addView(window.getView(), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void addWindow(@Nullable IWindow window, @NotNull FrameLayout.LayoutParams layoutParams) {
        if (window != null) {
            addView(window.getView(), layoutParams);
        }
    }

    @Override
    public void addWindow(@Nullable IWindow window, @NotNull ViewGroup.LayoutParams layoutParams) {
        if (window != null) {
            addView(window.getView(), layoutParams);
        }
    }

    @Override
    public void removeWindow(@Nullable IWindow window) {
        if (window != null) {
            removeView(window.getView());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    protected void onDestroy() {
        compositeDisposable.clear();
    }

    public void removeAndDestroy(@Nullable BaseLayer layer) {
        if (layer != null) {
            removeView(layer);
            // removeView can already trigger onDestroy through detachment; clearing a second time
            // finds the container empty.
            layer.onDestroy();
        }
    }

    @Override
    @Nullable
    public ViewGroup getViewGroup() {
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only layers registered as observers clean up on detach, matching the ON_DESTROY path.
        if (lifecycle != null) {
            onDestroy();
        }
    }
}
