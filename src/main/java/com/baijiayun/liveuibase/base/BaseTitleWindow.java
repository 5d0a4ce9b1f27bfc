/*
 * Base for windows with a title bar above a content area. The constructor finds the two
 * containers, inflates the title layout into the top one, and lets the subclass build its content.
 * Only then does it bind the icon, name and close views, so that they are found inside what was
 * inflated. The close button forwards to onCloseWindow, and the title and icon setters ignore
 * calls when those views are missing.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

/**
 * 带标题的窗体的抽象基类
 * 默认包含的内容为：
 * <ul>
 * <li>标题栏中的icon，title和关闭按钮，并默认会别点击关闭 {@link #initTitleContainer()}</li>
 * <li>标题栏中关闭按钮的事件回调 {@link #onCloseWindow()}</li>
 * <li>标题栏的附属视图 {@link #onCreateTopView(Context)}</li>
 * <li>窗体的内容视图 {@link #onCreateContentView(Context)}</li>
 * </ul>
 */
public abstract class BaseTitleWindow extends BaseWindow {
    protected ConstraintLayout clTitleContainer;
    protected RelativeLayout clContentContainer;
    protected ImageView ivTitleIcon;
    protected TextView tvTitleName;
    protected ImageView ivTitleClose;

    public BaseTitleWindow(Context context) {
        super(context);
        // These hooks run from the constructor, before the subclass's field initializers, so
        // overrides cannot rely on the subclass's own fields yet.
        initView();
        onCreateTopView(this.context);
        onCreateContentView(this.context);
        initTitleContainer();
    }

    /**
     * 初始化标题栏
     * 默认配置了：
     * 1. 标题中关闭按钮的事件
     */
    protected void initTitleContainer() {
        ivTitleIcon = view.findViewById(R.id.base_window_title_icon);
        ivTitleClose = view.findViewById(R.id.base_window_title_close);
        tvTitleName = view.findViewById(R.id.base_window_title_name);
        // An overridden onCreateTopView must still supply the close button id, or this line fails
        // on a null view.
        ivTitleClose.setOnClickListener(v -> onCloseWindow());
    }

    private void initView() {
        clTitleContainer = view.findViewById(R.id.uibase_window_title_container);
        clContentContainer = view.findViewById(R.id.uibase_window_content_container);
    }

    @Override
    protected View onCreateView(Context context) {
        //使用窗体阴影
        setNeedShowShadow(true);

        View view = View.inflate(context, R.layout.uibase_window_common_layout, null);

        view.setBackground(ThemeDataUtil.getCommonWindowBg(context));

        return view;
    }

    /**
     * 生成标题栏视图，默认加载通用标题栏布局，子类可自定义
     *
     * @param context 上下文
     */
    protected void onCreateTopView(Context context) {
        // Passing the container as root attaches the inflated title bar to it.
        LayoutInflater.from(context).inflate(R.layout.uibase_window_common_title_layout, clTitleContainer);
    }


    /**
     * 生成的窗体的内容视图
     *
     * @param context 上下文
     */
    protected abstract void onCreateContentView(Context context);

    /**
     * 关闭按钮的点击事件回调
     */
    protected abstract void onCloseWindow();

    public void setRouterListener(RouterListener routerListener) {
        this.routerListener = routerListener;
    }

    /**
     * 设置标题文字
     *
     * @param name 名称
     */
    public void setTitle(String name) {
        // This is null when the title layout lacks that id, so the call is skipped instead of
        // failing.
        if (tvTitleName != null) {
            tvTitleName.setText(name);
        }
    }

    /**
     * 设置标题图标
     *
     * @param iconDrawable 图标
     */
    public void setIcon(Drawable iconDrawable) {
        if (ivTitleIcon != null) {
            ivTitleIcon.setImageDrawable(iconDrawable);
        }
    }
}
