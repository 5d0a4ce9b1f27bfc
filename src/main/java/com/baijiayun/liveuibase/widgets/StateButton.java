/*
 * Builds a button whose text color and rounded background come from theme-config colors, chosen by
 * custom XML attributes. Every constructor funnels into init. Init reads the BJYStateButton
 * attributes once and resolves the color resource ids through ThemeDataUtil. It then installs
 * either one text color or a color state list keyed on the enabled or selected state. The
 * background is picked separately by bgType, independent of stateType.
 */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder;
import com.baijiayun.bjyutils.enums.ResStateType;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

/**
 * @fuction: 基于color 实现的状态改变button
 * 请在attrs中定义
 */
public class StateButton extends AppCompatButton {
    //根据android形态不同 分类 selected enable
    private int stateType;
    /**
     * Background mode. Values outside 1 to 4, including the default 0, match no branch in init, so
     * the button keeps whatever background its style or layout gave it.
     */
    private int bgType;
    //Selected状态 或 enable：true状态的颜色
    private int stateColor;
    //unSelected状态或 enable： false状态的颜色
    private int unStateColor;

    public StateButton(Context context) {
        // Delegates with null attrs, so init gets no layout-supplied values for the BJYStateButton
        // attributes.
        this(context, null);
    }

    public StateButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Both colors are stored as resource ids, with 0 meaning absent, and are turned into real
        // colors only when passed to ThemeDataUtil.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BJYStateButton);
        stateColor = typedArray.getResourceId(R.styleable.BJYStateButton_btnStateColor, 0);
        unStateColor = typedArray.getResourceId(R.styleable.BJYStateButton_btnUnStateColor, 0);
        stateType = typedArray.getInt(R.styleable.BJYStateButton_btnStateType, 0);
        bgType = typedArray.getInt(R.styleable.BJYStateButton_btnBgType, 0);//1 产品色；2 dialog_negative_bg;3 selected状态切换;4 enable状态切换
        // All four values are copied into fields before recycling, so nothing below touches the
        // TypedArray again.
        typedArray.recycle();
        //添加对应的stateColor 和 unStateColor
        if (stateType == 0) {
            if (stateColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(context,stateColor));
            }
            if (unStateColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(context,unStateColor));
            }
        } else {
            // Any non-zero stateType builds a two-color list. A value of 1 ties it to the enabled
            // state, and any other value, for example 2, ties it to the selected state.
            setTextColor(DisplayUtils.getColorStateList(ThemeDataUtil.getColorFromThemConfigByColorId(context,stateColor),
                    ThemeDataUtil.getColorFromThemConfigByColorId(context,unStateColor), stateType == 1 ? ResStateType.enable : ResStateType.selected));
        }
        // Types 1 and 2 use the same corner radius and differ only in fill: the live product color
        // versus the dialog negative color.
        if(bgType == 1){
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build());
        }else if(bgType == 2){
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build());
        }else if(bgType == 3){
            // The selected state shows the product color and the normal state the dialog negative
            // color, so calling setSelected swaps the fill.
            Drawable selectDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            setBackground(new StateListDrawableBuilder().normal(drawable)
                    .selected(selectDrawable)
                    .build());
        }else if (bgType == 4){
            // The mapping is the reverse of type 3. The product color is the default fill, and the
            // negative color appears only after setEnabled(false).
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            Drawable disableDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            setBackground(new StateListDrawableBuilder().normal(drawable)
                    .disabled(disableDrawable)
                    .build());

        }
    }

}
