// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: colours and window
// backgrounds taken from the current theme (the base_theme_* attributes).
package com.baijiayun.livebase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livebase.R;

public class ThemeDataUtil {
    /** The colour the context's theme gives the attribute, or 0 when the theme does not set it. */
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrId, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int getColorFromThemConfigByColorId(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** Window background colour, all corners rounded 8dp. */
    public static Drawable getCommonWindowBg(Context context) {
        return new DrawableBuilder()
                .rectangle()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(UtilsKt.getDp(8))
                .build();
    }

    /** A bottom sheet's background: only the top corners rounded, 12dp. */
    public static Drawable getBiggerHalfCornerWindowBg(Context context) {
        return getBiggerHalfCornerWindowBg(context, false);
    }

    /** As the one-argument form; with allCorners (e.g. a side panel in landscape) every corner is rounded. */
    public static Drawable getBiggerHalfCornerWindowBg(Context context, boolean allCorners) {
        int r = UtilsKt.getDp(12);
        return new DrawableBuilder()
                .rectangle()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadii(r, r, allCorners ? r : 0, allCorners ? r : 0)
                .build();
    }

    /** A popup: window background colour, 4dp corners, a 1dp hairline in the assistant text colour. */
    public static Drawable getPopWindowBg(Context context) {
        int line = getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color);
        return new DrawableBuilder()
                .rectangle()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .strokeWidth(UtilsKt.getDp(1))
                .strokeColor((line & 0x00FFFFFF) | 0x33000000)
                .cornerRadius(UtilsKt.getDp(4))
                .build();
    }
}
