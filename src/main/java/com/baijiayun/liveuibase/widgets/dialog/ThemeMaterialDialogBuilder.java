/*
 * Creates MaterialDialog builders whose background, list item, title, content and action button
 * colours come from the current theme configuration. Each colour is looked up by attribute id
 * through ThemeDataUtil while the builder is constructed. Calls made on the builder afterwards can
 * therefore still override any of them.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baijia.bjydialog.MaterialDialog;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

public class ThemeMaterialDialogBuilder extends MaterialDialog.Builder {
    public ThemeMaterialDialogBuilder(@NonNull Context context) {
        super(context);
        backgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color));
        itemsColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));

        titleColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        contentColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color));

        // The negative, positive and neutral buttons share one theme colour.
        negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
        positiveColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
        neutralColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
    }
}
