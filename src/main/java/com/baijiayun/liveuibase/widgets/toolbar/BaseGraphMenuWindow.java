/*
 * Builds the shape popup for the whiteboard: nine shape entries, four line width entries and a
 * color group. Every tap goes through onItemClick, which uses the tapped entry's group id to pick
 * the matching abstract callback with source Graph. After the view is built, the straight line and
 * the tiny width are marked checked. A separate straight line model flagged isInitDrawable is then
 * handed to initDefaultDrawable.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseGraphMenuWindow extends BaseAutoArrangePopupWindow {

    private final int imgGroupId = 1;
    private final int widthGroupId = 2;
    private final int colorGroupId = 3;

    public BaseGraphMenuWindow(Context context) {
        super(context);

        List<ResSet> resSets = new ArrayList<>();

        // models is declared further down, but as an instance field initializer it is filled right
        // after super(context) returns, so it is ready before this loop.
        for (int i = 0; i < models.length; i++) {
            final int index = i;
            resSets.add(new ResSet(models[i].normalDrawable, models[i].selectDrawable, imgGroupId,
                    null,
                    v -> onItemClick(imgGroupId, models[index]))
            );
        }

        // Width entries follow the shapes in the order dotted, tiny, small, medium, which puts
        // them at indexes 9 to 12 of this list. Their float values reach onItemClick boxed as
        // Object.
        resSets.add(new ResSet(getDrawable(R.drawable.base_iv_graph_group_dotted_nor)
                , getDrawable(R.drawable.base_iv_graph_group_dotted_select, true), widthGroupId,
                null,
                v -> onItemClick(widthGroupId, paintSizeDotted))
        );  // dotted paintSize

        resSets.add(new ResSet(getDrawable(R.drawable.base_draw_graph_width_1_unpress)
                , getDrawable(R.drawable.base_draw_graph_width_1_press, true), widthGroupId,
                null,
                v -> onItemClick(widthGroupId, paintSizeTiny))
        );   // tiny paint size

        resSets.add(new ResSet(getDrawable(R.drawable.base_draw_graph_width_2_unpress)
                , getDrawable(R.drawable.base_draw_graph_width_2_press, true), widthGroupId,
                null,
                v -> onItemClick(widthGroupId, paintSizeSmall))
        ); // small paint size

        resSets.add(new ResSet(getDrawable(R.drawable.base_draw_graph_width_3_unpress)
                , getDrawable(R.drawable.base_draw_graph_width_3_press, true), widthGroupId,
                null,
                v -> onItemClick(widthGroupId, paintSizeMedium))
        );  // medium paint size

        setResSetsMergeColors(resSets
                , colorGroupId
                , color -> onItemClick(colorGroupId, color)
        );// 选择宽度和选择颜色datas

        setSelectMode(3);

        // 支持左右上下设置
        setContentPadding(0, 0, 0, 4);

        createView();

        // Index 0 is the first shape, the straight line. Index 10 is the tiny width, counting the
        // nine shapes and the dotted entry before it.
        updateCheckedIndex(0); // select index data
        updateCheckedIndex(10); // select index data

        // A fresh model rather than models[0], so setting isInitDrawable here leaves the list
        // entry at false.
        OnShapeChangeModel defaultSelectGraphModel = new OnShapeChangeModel(LPConstants.ShapeType.StraightLine,
                R.drawable.base_ic_graph_line_unpress,
                R.drawable.base_ic_graph_line_press);

        defaultSelectGraphModel.isInitDrawable = true;

        initDefaultDrawable(defaultSelectGraphModel);
    }


    /**
     * Dispatches on the group id. Data arrives as Object, so the width branch unboxes a Float and
     * the color branch an Integer. Any id other than the shape and width ids falls to the color
     * branch and its int cast.
     */
    private void onItemClick(int type, Object data) {
        if (type == imgGroupId) {
            onChangeShape((OnShapeChangeModel) data);
        } else if (type == widthGroupId) {
            onChangeWidth(new WidthSelectData(BaseUIConstant.SelectSrc.Graph, (float) data));
        } else {
            onChangeColor(new ColorSelectData(BaseUIConstant.SelectSrc.Graph, (int) data));
        }
    }


    protected abstract void initDefaultDrawable(OnShapeChangeModel selectGraphModel);

    protected abstract void onChangeShape(OnShapeChangeModel selectGraphModel);

    protected abstract void onChangeWidth(WidthSelectData widthSelectData);

    protected abstract void onChangeColor(ColorSelectData colorSelectData);


    /**
     * Widths sent for the three solid line entries, in the order they appear in the popup.
     */
    private final float paintSizeTiny = 2;
    private final float paintSizeSmall = 4;
    private final float paintSizeMedium = 6;
    private final float paintSizeDotted = 0;   // paint size =0 means dotted line

    @Override
    protected void initViewDataHashMap() {
        HashMap<Integer, GroupViewData> groupViewDataHashMap = new HashMap<>();
        // Three groups (shapes, widths and colors), each keyed by the id its entries carry.
        groupViewDataHashMap.put(imgGroupId, new GroupViewData(context, 140
                , 38, 32, 32, 3));
        groupViewDataHashMap.put(widthGroupId, new GroupViewData(context, 130
                , 32, 24, 32, 4));
        groupViewDataHashMap.put(colorGroupId, new GroupViewData(context, 130
                , 32, 24, 24, 4));
        this.viewDataHashMap = groupViewDataHashMap;
    }

    /**
     * 数据源
     */
    private final OnShapeChangeModel[] models = new OnShapeChangeModel[]{
            new OnShapeChangeModel(LPConstants.ShapeType.StraightLine, R.drawable.base_ic_graph_line_unpress, R.drawable.base_ic_graph_line_press), //    直线
            new OnShapeChangeModel(LPConstants.ShapeType.Arrow, R.drawable.base_ic_graph_arrow_unpress, R.drawable.base_ic_graph_arrow_press), // 箭头
            new OnShapeChangeModel(LPConstants.ShapeType.DoubleArrow, R.drawable.base_ic_graph_doublearrow_unpress, R.drawable.base_ic_graph_doublearrow_press), //    双箭头
            new OnShapeChangeModel(LPConstants.ShapeType.Rect, R.drawable.base_ic_graph_rect_unpress, R.drawable.base_ic_graph_rect_press), //    矩形
            new OnShapeChangeModel(LPConstants.ShapeType.Oval, R.drawable.base_ic_graph_oval_unpress, R.drawable.base_ic_graph_oval_press), //    椭圆
            new OnShapeChangeModel(LPConstants.ShapeType.Triangle, R.drawable.base_ic_graph_triangle_unpress, R.drawable.base_ic_graph_triangle_press), // 三角形
            new OnShapeChangeModel(LPConstants.ShapeType.RectSolid, R.drawable.base_ic_graph_solid_rect_unpress, R.drawable.base_ic_graph_solid_rect_press), //    带底色矩形
            new OnShapeChangeModel(LPConstants.ShapeType.OvalSolid, R.drawable.base_ic_graph_solid_oval_unpress, R.drawable.base_ic_graph_solid_oval_press), //    带底色椭圆
            new OnShapeChangeModel(LPConstants.ShapeType.TriangleSolid, R.drawable.base_ic_graph_solid_triangle_unpress, R.drawable.base_ic_graph_solid_triangle_press),   //    带底色三角形
    };

    /**
     * 图形变化的model
     */
    public class OnShapeChangeModel {
        LPConstants.ShapeType shapeType;
        Drawable selectDrawable;
        Drawable normalDrawable;
        /**
         * True only on the default model built in the constructor for initDefaultDrawable; the
         * list models keep false.
         */
        boolean isInitDrawable = false;

        /**
         * Both icons are resolved once, through the enclosing window's getDrawable, so a model can
         * only be made with a window instance.
         */
        public OnShapeChangeModel(LPConstants.ShapeType shapeType,
                                  int drawableNormal,
                                  int selectDrawable) {
            this.shapeType = shapeType;
            this.selectDrawable = getDrawable(selectDrawable, true);
            this.normalDrawable = getDrawable(drawableNormal);
        }

        public LPConstants.ShapeType getShapeType() {
            return shapeType;
        }

        public Drawable getSelectDrawable() {
            return selectDrawable;
        }

        public Drawable getNormalDrawable() {
            return normalDrawable;
        }

        public boolean isInitDrawable() {
            return isInitDrawable;
        }

        public void setInitDrawable(boolean initDrawable) {
            isInitDrawable = initDrawable;
        }
    }


    @Override
    public void show(View view) {
        showWithViewOfDirection(view, -1);
    }
}
