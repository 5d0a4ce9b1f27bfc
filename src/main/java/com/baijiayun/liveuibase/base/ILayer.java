/*
 * Windows are added with no params, with FrameLayout params or with ViewGroup params, and removed
 * again; getViewGroup exposes the view that holds them.
 */
package com.baijiayun.liveuibase.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container that hosts windows.
 */
public interface ILayer {
    void addWindow(IWindow window);

    void addWindow(IWindow window, FrameLayout.LayoutParams layoutParams);

    void addWindow(IWindow window, ViewGroup.LayoutParams layoutParams);

    void removeWindow(IWindow window);

    ViewGroup getViewGroup();
}
