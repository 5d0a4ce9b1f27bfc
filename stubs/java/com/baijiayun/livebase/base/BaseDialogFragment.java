// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a DialogFragment with an
// optional title bar (title, close cross) above the subclass's layout.
package com.baijiayun.livebase.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.query.QueryPlus;

public abstract class BaseDialogFragment extends DialogFragment {
    /** The subclass's layout (getLayoutId), inflated in onCreateView. */
    protected View contentView;
    protected Context contextReference;
    /** Lookups under the whole dialog view. */
    protected QueryPlus $;
    private View titleBar;
    private TextView titleView;
    private ImageView crossView;
    private FrameLayout contentFrame;
    private BasePresenter basePresenter;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState, Bundle arguments);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextReference = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout bar = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        crossView = new ImageView(context);
        crossView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        crossView.setContentDescription("关闭");
        crossView.setVisibility(View.GONE);
        crossView.setOnClickListener(v -> dismissAllowingStateLoss());
        int cross = UtilsKt.getDp(32);
        bar.addView(crossView, new FrameLayout.LayoutParams(cross, cross, Gravity.END | Gravity.CENTER_VERTICAL));
        titleBar = bar;
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilsKt.getDp(44)));

        contentFrame = new FrameLayout(context);
        contentView = inflater.inflate(getLayoutId(), contentFrame, false);
        contentFrame.addView(contentView);
        root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        $ = QueryPlus.with(root);
        init(savedInstanceState, getArguments());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (hasWindowAnim()) {
            params.windowAnimations = android.R.style.Animation_Dialog;
        }
        setWindowParams(params);
        dialog.getWindow().setAttributes(params);
    }

    /** Subclasses size and place the window here; the default leaves it as the theme made it. */
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
    }

    protected boolean hasWindowAnim() {
        return true;
    }

    public BaseDialogFragment title(String title) {
        titleView.setText(title);
        return this;
    }

    public BaseDialogFragment showCross() {
        crossView.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseDialogFragment hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        return this;
    }

    public BaseDialogFragment setTitleBackground(Drawable drawable) {
        titleBar.setBackground(drawable);
        return this;
    }

    public BaseDialogFragment contentBackgroundColor(int color) {
        contentFrame.setBackgroundColor(color);
        return this;
    }

    /** The presenter is unsubscribed with the view and destroyed with the fragment. */
    public void setBasePresenter(BasePresenter presenter) {
        basePresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (basePresenter != null) {
            basePresenter.unSubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePresenter != null) {
            basePresenter.destroy();
        }
    }
}
