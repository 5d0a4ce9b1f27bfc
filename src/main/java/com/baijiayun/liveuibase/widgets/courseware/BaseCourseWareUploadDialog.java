/*
 * Shows a small centered dialog that lets the user choose between static and animated upload of
 * courseware and reports the choice through IOnChooseUploadTypeListener. onCreate sizes and styles
 * the window and inflates the layout, and then initView wires the three clickable areas. Each area
 * dismisses the dialog, and the two choice areas call the listener first. The listener is fixed at
 * construction and may be null, in which case a choice only closes the dialog.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

public class BaseCourseWareUploadDialog extends Dialog {

    public interface IOnChooseUploadTypeListener {
        void onChooseStatic();

        void onChooseAnim();
    }

    private View mView;
    private Context mContext;
    private IOnChooseUploadTypeListener onChooseUploadTypeListener;

    public BaseCourseWareUploadDialog(@NonNull Context context, IOnChooseUploadTypeListener onChooseUploadTypeListener) {
        super(context);
        mContext = context;
        this.onChooseUploadTypeListener = onChooseUploadTypeListener;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.BJYPushInOutFromCenter);
        }
        // Inflated with no parent, which the InflateParams suppression covers; the layout root's
        // own size parameters are therefore not applied, so the size is set explicitly on the
        // window below.
        mView = LayoutInflater.from(mContext).inflate(R.layout.uibase_courseware_upload_dialog_layout, null);
        setContentView(mView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) getContext().getResources().getDimension(R.dimen.bjy_base_course_file_upload_window_width);
        lp.height = (int) getContext().getResources().getDimension(R.dimen.bjy_base_course_file_upload_window_height);
        getWindow().setAttributes(lp);
        // Rounded background filled with the theme's window color, drawn in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_window_bg_color))
                .cornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build());
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        mView.findViewById(R.id.base_courseware_upload_close_window).setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        mView.findViewById(R.id.base_courseware_upload_static_container).setOnClickListener(v -> {
            if (onChooseUploadTypeListener != null) {
                onChooseUploadTypeListener.onChooseStatic();
            }
            dismiss();
        });
        mView.findViewById(R.id.base_courseware_upload_anim_container).setOnClickListener(v -> {
            if (onChooseUploadTypeListener != null) {
                onChooseUploadTypeListener.onChooseAnim();
            }
            dismiss();
        });

    }
}
