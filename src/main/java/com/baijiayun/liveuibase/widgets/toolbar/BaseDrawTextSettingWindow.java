/*
 * Builds the popup for drawing text on the board: a color row, a collapsible list of thirteen font
 * sizes, and bold and italic toggles. Color and size choices go out through the two abstract
 * callbacks. Bold and italic are written into the static ShapeUtils flags, so they reach beyond
 * this window. Tapping the size button flips the selected state of the size container.
 * updateSizesContainerParams then turns that state into the visibility of the list, its divider
 * and its shadow, and show always starts collapsed.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import java.util.HashMap;

public abstract class BaseDrawTextSettingWindow extends BaseAutoArrangePopupWindow {


    /**
     * Starts false for each new window whatever the static ShapeUtils flag holds, and each tap
     * flips it and copies it into that flag.
     */
    private boolean isTextStrength = false;  // 是否加粗

    private boolean isTextTilt = false;   // 是否倾斜

    private final int colorsGroupId = 1;
    /**
     * The size label shown in the highlight color. Each size tap repaints it in the assistant
     * color before highlighting the new one, so at most one label stays highlighted.
     */
    private TextView lastCheckedTv = null;

    /**
     * Shadow around the size container. It is assigned only after init(), so any code reached from
     * init sees it as null.
     */
    private final ShadowUtil shadowUtil;


    public BaseDrawTextSettingWindow(Context context) {
        super(context);

        // Inflated before init() because init and every helper it calls find their views through
        // contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.uibase_window_draw_text_setting, null);
        init();
        // No extra entries are passed, matching the single color group defined in
        // initViewDataHashMap. Each picked color is reported with source Text.
        setResSetsMergeColors(null, colorsGroupId, color -> onChangeColor(new ColorSelectData(BaseUIConstant.SelectSrc.Text, color)));
        generateView((LinearLayout) contentView.findViewById(R.id.base_toolbar_text_setting_color_container));
        setShowShadow(false);     // 自带阴影，关闭默认阴影


        createView(contentView, false);

        // create shadow
        shadowUtil = ShadowUtil.Create(UtilsKt.getDp(2), UtilsKt.getDp(24)); // 创建阴影
        // Only the size container gets the kept shadowUtil, whose shadow view
        // updateSizesContainerParams shows or hides. The setting container gets a shadow with no
        // handle kept.
        ShadowUtil.setViewBoundShadow(textSizeContainer, shadowUtil);
        ShadowUtil.setViewBoundShadow(textSettingContainer); // 设置边界阴影

    }

    private View textSizeContainer;
    private View textSettingContainer;
    private final View contentView;


    /**
     * Order matters here. The two containers must be found before initDrawable and initView use
     * them, and the size list is set collapsed before the click handlers can toggle it.
     */
    private void init() {
        textSizeContainer = contentView.findViewById(R.id.base_toolbar_text_setting_sizes_container);
        textSettingContainer = contentView.findViewById(R.id.base_toolbar_text_setting_container);

        initViewDataHashMap();

        initDrawable();

        initView();

        textSizeContainer.setSelected(false);

        contentView.findViewById(R.id.base_toolbar_text_setting_text_size).setOnClickListener(v -> {
            // Each tap toggles between expanded and collapsed, then syncs the list, divider and
            // shadow to the new state.
            textSizeContainer.setSelected(!textSizeContainer.isSelected());
            updateSizesContainerParams();
        });

        contentView.findViewById(R.id.base_toolbar_text_setting_bold).setOnClickListener(v -> {
            isTextStrength = !isTextStrength;
            // Written to a static field shared beyond this window; the icon swap below only shows
            // the new state.
            ShapeUtils.isFontWeight = isTextStrength;
            ImageView boldBtn = contentView.findViewById(R.id.base_toolbar_text_setting_bold);
            boldBtn.setImageDrawable(isTextStrength
                    ? getDrawable(R.drawable.base_draw_text_strength_press, true)
                    : ContextCompat.getDrawable(context, R.drawable.base_draw_text_strength));
        });

        contentView.findViewById(R.id.base_toolbar_text_setting_tilt).setOnClickListener(v -> {
            isTextTilt = !isTextTilt;
            ShapeUtils.isFontItalic = isTextTilt;
            ImageView tiltBtn = contentView.findViewById(R.id.base_toolbar_text_setting_tilt);
            tiltBtn.setImageDrawable(isTextTilt
                    ? getDrawable(R.drawable.base_draw_text_tilt_press, true)
                    : ContextCompat.getDrawable(context, R.drawable.base_draw_text_tilt));
        });
    }



    /**
     * Both backgrounds are built in code with the theme brand container color. The setting bar
     * gets rounded corners and a 1dp stroke. The size container is filled only while selected and
     * has no background otherwise.
     */
    private void initDrawable() {
        GradientDrawable settingContainerDrawable = new GradientDrawable();
        settingContainerDrawable.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        settingContainerDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius));
        settingContainerDrawable.setStroke(UtilsKt.getDp(1), ContextCompat.getColor(context, R.color.base_bg_stroke_10));

        textSettingContainer.setBackground(settingContainerDrawable);

        // sizes container 不同state下的drawable
        StateListDrawable sizeContainerDrawable = new StateListDrawable();
        GradientDrawable sizeContainerDrawableSel = new GradientDrawable();
        sizeContainerDrawableSel.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        sizeContainerDrawableSel.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius));

        sizeContainerDrawable.addState(new int[]{android.R.attr.state_selected}, sizeContainerDrawableSel);
        sizeContainerDrawable.addState(new int[]{-android.R.attr.state_selected}, null);

        textSizeContainer.setBackground(sizeContainerDrawable);
    }

    private void initView() {
        // Every label is drawn at 20sp in monospace, whatever value it shows. The value 20 is the
        // default and starts in the product color.
        int[] textSizes = {12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 40, 60, 80};
        LinearLayout allContainer = contentView.findViewById(R.id.base_toolbar_text_setting_size_selector_sizes);
        for (int textSize : textSizes) {
            LinearLayout container = new LinearLayout(context);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(UtilsKt.getDp(32), LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.gravity = Gravity.START;
            containerParams.setMarginStart(UtilsKt.getDp(2));
            container.setLayoutParams(containerParams);
            container.setGravity(Gravity.START);

            TextView textView = new TextView(context);
            // The TextView reuses the container's LayoutParams object, so it is also 32dp wide
            // with the same 2dp start margin.
            textView.setLayoutParams(containerParams);
            textView.setTextSize(20.0f);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setTypeface(Typeface.MONOSPACE);
            textView.setText(String.valueOf(textSize));
            textView.setTextColor(textSize == 20 ? ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color) : getColor(R.color.base_assistant_text_color));
            // the default size starts highlighted, so it must be reset on the first click
            if (textSize == 20) {
                lastCheckedTv = textView;
            }

            container.addView(textView);
            // Example: tapping 40 after the default turns the 20 label back to the assistant color
            // and gives 40 the product color. It then fires onChangeTextSize(40), sets the preview
            // to "40" and makes 40 the new lastCheckedTv. Tapping the same label again just
            // reapplies the same colors and calls.
            container.setOnClickListener(v -> {
                // reset last textView
                if (lastCheckedTv != null) {
                    lastCheckedTv.setTextColor(getColor(R.color.base_assistant_text_color));
                }

                // set clicked color
                textView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));

                // update draw text size
                onChangeTextSize(textSize);

                // update text preview size
                TextView preview = contentView.findViewById(R.id.base_toolbar_text_setting_size_selector_preview);
                preview.setText(String.valueOf(textSize));

                lastCheckedTv = textView;
            });

            allContainer.addView(container);
        }

        // Applies the collapsed state set in init to the list and divider before the first
        // display.
        updateSizesContainerParams();
    }

    protected abstract void onChangeColor(ColorSelectData colorSelectData);

    protected abstract void onChangeTextSize(int textSize);   // 设置字体大小


    // 更新 字体大小view的显示 与 阴影view的显示
    private void updateSizesContainerParams() {
        contentView.findViewById(R.id.base_toolbar_text_setting_sizes)
                .setVisibility(textSizeContainer.isSelected() ? View.VISIBLE : View.GONE);

        contentView.findViewById(R.id.base_toolbar_text_setting_sizes_divider_line)
                .setVisibility(textSizeContainer.isSelected() ? View.VISIBLE : View.GONE);

        // 设置阴影是否显示
        if (shadowUtil != null && shadowUtil.getShadowView() != null) {
            shadowUtil.getShadowView().setVisibility(textSizeContainer.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initViewDataHashMap() {
        HashMap<Integer, GroupViewData> groupViewDataHashMap = new HashMap<>();
        // Only the color group is defined, keyed by colorsGroupId, the same id the constructor
        // passes with the colors.
        groupViewDataHashMap.put(colorsGroupId, new GroupViewData(context, 130
                , 32, 24, 24, 4));
        this.viewDataHashMap = groupViewDataHashMap;
    }

    @Override
    public void show(View targetView) {
        // Every show collapses the size list again and rebuilds the shadow. The chosen size, bold
        // and italic states carry over between shows.
        textSizeContainer.setSelected(false);
        updateSizesContainerParams();
        ShadowUtil.reInit(shadowUtil);
        showWithViewOfDirection(targetView, -1);
    }
}
