/*
 * Base for windows whose body is a fragment container. The constructor builds a shared frame with
 * title, back and refresh controls, then lets the subclass fill the container and finish its
 * views. Whether the live EE style applies is read once from the hosting activity's router view
 * model; it picks the background and decides whether the title-bar setters do anything. Subclasses
 * swap content through showFragment and removeFragment, which both act on the same container id.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

public abstract class BaseComplexWindow extends BaseWindow{
    protected FragmentManager mFragmentManager;
    protected RouterViewModel mRouterViewModel;
    protected boolean isLiveEE;
    protected boolean isPortrait;
    protected FrameLayout complexContainer;

    public BaseComplexWindow(Context context, FragmentManager fragmentManager) {
        super(context);
        mFragmentManager = fragmentManager;
        // The router view model is only taken from a LiveRoomBaseActivity, and the next line reads
        // isLiveEE from it, so the context must be that activity.
        if (context instanceof LiveRoomBaseActivity) {
            mRouterViewModel = ((LiveRoomBaseActivity) context).getRouterListener();
        }
        isLiveEE = mRouterViewModel.isLiveEE();
        isPortrait = DisplayUtils.isPortrait(context);
        if(isLiveEE){
            view.setBackground(ThemeDataUtil.getBiggerHalfCornerWindowBg(context, !DisplayUtils.isPortrait(context)));
        }else{
            view.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        }

        // The hooks run in this order so that complexContainer and the title bar exist before the
        // subclass builds its content; because they are called from the constructor, they run
        // before the subclass's own field initializers.
        init();

        onCreateContainerView(context);

        initView();
    }

    @Override
    protected View onCreateView(Context context) {
        //使用窗体阴影
        setNeedShowShadow(true);

        return View.inflate(context, R.layout.bjy_ee_base_complex_window,null);
    }

    protected abstract void initView();

    protected void setBackBtnVisibility(int visibility) {
        // Outside the EE style these setters do nothing, so the back, refresh and title views keep
        // what the layout gives them.
        if(isLiveEE){
            $.id(R.id.iv_complex_window_back).visibility(visibility);
        }
    }

    protected void setRefreshBtnVisibility(int visibility) {
        if(isLiveEE){
            $.id(R.id.iv_complex_window_refresh).visibility(visibility);
        }
    }

    protected void setTitle(String title) {
        if(isLiveEE){
            $.id(R.id.tv_complex_window_title).text(title);
        }
    }

    protected void setTitle(int resId) {
        setTitle(getString(resId));
    }

    private void init() {
        complexContainer =  view.findViewById(R.id.complex_window_container);
        setBackBtnVisibility(isShowBackBtn() ? View.VISIBLE : View.GONE);
        setRefreshBtnVisibility(isShowRefreshBtn() ? View.VISIBLE : View.GONE);
        // Unlike setTitle, the default title is written whatever the style.
        $.id(R.id.tv_complex_window_title).text(getDefaultWindowTitle());
        setBackListener();
        setRefreshListener();
        setExitListener();
    }

    protected void setBackListener() {

    }

    protected void setRefreshListener() {

    }

    /**
     * 设置关闭事件的监听
     */
    protected abstract void setExitListener();

    /**
     * 设置窗体默认显示的标题
     * @return 标题string
     */
    protected abstract String getDefaultWindowTitle();

    protected abstract boolean isShowRefreshBtn();

    protected abstract boolean isShowBackBtn();

    protected abstract void onCreateContainerView(Context context);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRouterViewModel = null;
    }
    protected void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // replace drops whatever fragment the container held; commit, unlike the
        // commitAllowingStateLoss in removeFragment, throws if the manager's state is already
        // saved.
        fragmentTransaction.replace(R.id.complex_window_container, fragment).commit();
    }
    protected void removeFragment(Fragment fragment) {
        if(fragment==null)return;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
