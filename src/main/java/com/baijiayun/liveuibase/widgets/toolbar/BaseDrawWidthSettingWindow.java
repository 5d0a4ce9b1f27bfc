/*
 * Builds the brush width popup for either the pencil or the marker, as chosen by the constructor
 * flag. Four width entries and a color group are handed to the base popup. Each tap becomes a
 * WidthSelectData or ColorSelectData tagged Marker or Brush and is passed to the abstract
 * callbacks. Width values come from the two public arrays, indexed in step with the icon arrays.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.view.View;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDrawWidthSettingWindow extends BaseAutoArrangePopupWindow {

    /**
     * Widths reported for the four entries, by index; for example, the third marker entry sends
     * 14.
     */
    public static final float[] pencilPaintSize = {2, 4, 6, 8};   // 画笔的粗细
    public static final float[] markerPaintSize = {8, 12, 14, 24};  // 记号笔的粗细

    private final int widthGroupId = 1;
    private final int colorGroupId = 2;

    public BaseDrawWidthSettingWindow(boolean isMarker, Context context) {
        super(context);

        // Chosen once, so the click lambdas below capture the array that fits this window's mode.
        float[] paintSize = isMarker ? markerPaintSize : pencilPaintSize;
        final int[] markerDrawableSelectResIds = {R.drawable.base_ic_marker_width_1_press,
                R.drawable.base_ic_marker_width_2_press,
                R.drawable.base_ic_marker_width_3_press,
                R.drawable.base_ic_marker_width_4_press};
        final int[] pencilDrawableSelectResIds = {R.drawable.base_ic_brush_width_1_press,
                R.drawable.base_ic_brush_width_2_press,
                R.drawable.base_ic_brush_width_3_press,
                R.drawable.base_ic_brush_width_4_press};
        final int[] drawableSelectResIds = isMarker ? markerDrawableSelectResIds : pencilDrawableSelectResIds;
        final int[] markerDrawableNormalResIds = {R.drawable.base_ic_marker_width_1_unpress,
                R.drawable.base_ic_marker_width_2_unpress,
                R.drawable.base_ic_marker_width_3_unpress,
                R.drawable.base_ic_marker_width_4_unpress};
        final int[] pencilDrawableNormalResIds = {R.drawable.base_ic_brush_width_1_unpress,
                R.drawable.base_ic_brush_width_2_unpress,
                R.drawable.base_ic_brush_width_3_unpress,
                R.drawable.base_ic_brush_width_4_unpress};
        final int[] drawableNormalResIds = isMarker ? markerDrawableNormalResIds : pencilDrawableNormalResIds;
        List<ResSet> widthResSets = new ArrayList<>();
        // The loop bound comes from pencilPaintSize. Every size and icon array here has four
        // entries, so index i picks the matching icon and width in both modes.
        for (int i = 0; i < pencilPaintSize.length; i++) {
            // Copied to a final local so each lambda captures the index of its own pass.
            final int index = i;
            widthResSets.add(new ResSet(getDrawable(drawableNormalResIds[i]),
                    getDrawable(drawableSelectResIds[i], true),
                    widthGroupId,
                    "",
                    v -> onChangeWidth(new WidthSelectData(
                            isMarker ? BaseUIConstant.SelectSrc.Marker : BaseUIConstant.SelectSrc.Brush,
                            paintSize[index])))
            );
        }
        // The width entries are handed over together with colorGroupId for the color entries. A
        // color tap reports the same Marker or Brush source as the widths.
        setResSetsMergeColors(widthResSets,
                colorGroupId,
                color -> onChangeColor(new ColorSelectData(
                        isMarker ? BaseUIConstant.SelectSrc.Marker : BaseUIConstant.SelectSrc.Brush,
                        color))
        );// 选择宽度和选择颜色datas


        setSelectMode(3);

        // 支持左右上下设置
        setContentPadding(0, 0, 0, 4);

        // createView runs after the entries, select mode and padding are set. updateCheckedIndex
        // comes after it and marks index 1, the second width: 4 for the pencil or 12 for the
        // marker.
        createView();

        updateCheckedIndex(1);
    }


    protected abstract void onChangeWidth(WidthSelectData widthSelectData);

    protected abstract void onChangeColor(ColorSelectData colorSelectData);

    @Override
    protected void initViewDataHashMap() {
        HashMap<Integer, GroupViewData> groupViewDataHashMap = new HashMap<>();
        // Two groups, widths and colors, each keyed by the id its entries carry.
        groupViewDataHashMap.put(widthGroupId, new GroupViewData(context, 130
                , 35, 32, 32, 4));
        groupViewDataHashMap.put(colorGroupId, new GroupViewData(context, 130
                , 35, 24, 24, 4));
        this.viewDataHashMap = groupViewDataHashMap;
    }


    @Override
    public void show(View view) {
        showWithViewOfDirection(view, -1);
    }

}
