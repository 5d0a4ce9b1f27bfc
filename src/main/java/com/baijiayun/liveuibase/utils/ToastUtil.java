/*
 * Shows a custom toast built from a layout. A chain of setters stores text, icon and duration, and
 * show inflates a fresh view on every call. It fills in the text and icon, gives the container a
 * theme-colored rounded background, and adds a bound shadow to an inner view. The view then goes
 * to ToastCompat, centered with no offset.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

public class ToastUtil {
    private Context context;
    private String mainText;
    private Drawable icon;
    /**
     * 0 equals Toast.LENGTH_SHORT, so short is the default.
     */
    private int duration = 0;
    private Toast toast;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public ToastUtil setText(String text) {
        mainText = text;
        return this;
    }

    public ToastUtil setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ToastUtil setDuration(int duration) {
        // Any value other than the two Toast constants falls back to LENGTH_SHORT.
        if (duration == Toast.LENGTH_LONG || duration == Toast.LENGTH_SHORT) {
            this.duration = duration;
        }else {
            this.duration = Toast.LENGTH_SHORT;
        }
        return this;
    }

    public void show() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.uibase_common_toast_layout, null);
        ImageView ivIcon = contentView.findViewById(R.id.base_common_toast_icon);
        // A null icon hides the image view, so it takes no space.
        ivIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        ivIcon.setImageDrawable(icon);
        TextView tvText = contentView.findViewById(R.id.base_common_toast_text);
        tvText.setText(mainText);
        View container = contentView.findViewById(R.id.base_common_toast_main_container);
        container.setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build());
        // Uses the default shadow: 8dp size and 2dp shrink units; the returned helper is not kept.
        ShadowUtil.setViewBoundShadow(contentView.findViewById(R.id.base_common_toast_shadow_container));
        ToastCompat.showCustomToast(context, contentView, Gravity.CENTER, 0,0,duration);
    }
}
