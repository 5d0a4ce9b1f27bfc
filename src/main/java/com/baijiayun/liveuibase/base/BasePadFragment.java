/*
 * Base of the room's fragments. onAttach keeps the context and takes the RouterViewModel from the
 * activity's ViewModelProvider, so all fragments of one activity share it. onViewCreated gives the
 * root focus when isFocusable says so, then calls init and then observeActions, so subclasses can
 * find their views before they start observing. Subscriptions added to compositeDisposable last
 * until onDestroy, not onDestroyView.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment of the live room: inflates {@link #getLayoutId()}, then runs {@link #init(View)} and
 * {@link #observeActions()}. The router view model is the activity's.
 */
public abstract class BasePadFragment extends Fragment {
    protected RouterViewModel routerViewModel;
    protected Context contextReference;
    /**
     * After onDestroy has disposed it, RxJava's CompositeDisposable disposes anything added later
     * at once.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextReference = context;
        routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFocusable()) {
            view.setFocusable(true);
            view.requestFocus();
        }
        init(view);
        observeActions();
    }

    protected void init(@NonNull View view) {
    }

    protected void observeActions() {
    }

    /**
     * TV mode: the root takes focus when this is true.
     */
    protected boolean isFocusable() {
        return false;
    }

    protected void handleBackKey() {
    }

    public RouterViewModel getRouterViewModel() {
        return routerViewModel;
    }

    public Context getContextReference() {
        return contextReference;
    }

    protected void showToastMessage(String msg) {
        // Before onAttach there is no context, and the toast is skipped.
        if (contextReference != null)
            new ToastUtil(contextReference).setText(msg).show();
    }

    protected void showDialogFragment(DialogFragment dialogFragment) {
        // The dialog is tagged with its simple class name. commitAllowingStateLoss lets this run
        // after the state was saved, but then the transaction can be lost if that state is
        // restored.
        getChildFragmentManager().beginTransaction().add(dialogFragment, dialogFragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    protected void addFragment(int containerId, Fragment fragment) {
        // The fragment goes into the child fragment manager, so it lives and dies with this
        // fragment.
        getChildFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Same outline as BaseWindow: a 2 dp stroke in the theme product color while focused.
     */
    protected Drawable getCommonFocusableDrawable(@ColorInt int backgroundColor) {
        return BaseWindow.getCommonFocusableDrawable(contextReference, backgroundColor);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
