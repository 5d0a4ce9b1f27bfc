/*
 * Switch styled for settings screens. Each constructor calls super and then initDrawable, which
 * sets the thumb from a drawable resource, builds a solid-colour track, turns on text and applies
 * two theme colours. setEnabled then dims or restores both drawables so the disabled state shows.
 */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat;

public class SettingSwitch extends MultiSwitchCompat {
    public SettingSwitch(@NonNull Context context) {
        super(context);
        initDrawable();
    }

    public SettingSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawable();
    }

    public SettingSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable();
    }

    private void initDrawable() {
        setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bjy_base_shape_common_switch_thumb));

        // Kept in a field so setEnabled can change its alpha later; it is a plain solid fill with
        // no state list.
        trackDrawable = new DrawableBuilder()
                .solidColor(getContext().getResources().getColor(R.color.bjy_base_setting_switch_background))
                .build();
        setTrackDrawable(trackDrawable);
        setShowText(true);
        setTextColors(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_dialog_positive_text_color)
                , ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_window_main_text_color));
    }

    private Drawable trackDrawable;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha 128 of 255 makes both drawables about half opaque when disabled; 255 restores full
        // opacity.
        trackDrawable.setAlpha(enabled?255:128);
        getThumbDrawable().setAlpha(enabled?255:128);
    }
}
