/*
 * Draws a soft shadow around a view from eight plain Views with gradient backgrounds, placed in a
 * RelativeLayout container. For RelativeLayout or ConstraintLayout targets the container goes
 * inside the target; a non-group view is moved into the container; other ViewGroups get null. An
 * instance keeps weak references to target and container plus the last applied size. A runnable
 * posted after layout disables clipping up the ancestor chain so the negative-margin pieces can
 * draw outside, then sizes the container; reInit repeats this after layout changes. initShadowView
 * separately wraps a parentless view in a ConstraintLayout with a RelativeLayout laid over it.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.bjyutils.kt.UtilsKt;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class ShadowUtil {
    /**
     * Weak references to the target view and to the container of shadow pieces, so this helper
     * does not keep either alive.
     */
    private WeakReference<View> needShadowView;
    private WeakReference<ViewGroup> shadowView;
    /**
     * Pixels the container is shrunk by relative to the target; the two-argument
     * setViewBoundShadow replaces 0 with 2dp.
     */
    private int scaleUnitHor;
    private int scaleUnitVer;
    /**
     * Last size applied to the container. updateParentViewSize resets params only when the size
     * changes, and callers zero these fields to force a reapply.
     */
    private int lastWidth;
    private int lastHeight;

    public static ShadowUtil Create() {
        return Create(0, 0);
    }

    public static ShadowUtil Create(int scaleUnitHor, int scaleUnitVer) {
        return new ShadowUtil(scaleUnitHor, scaleUnitVer);
    }

    /**
     * 实例化ShadowUtil (这里以Create调用)
     * 阴影容器的大小为 View 的大小减去对应方向上的缩小值
     *
     * @param scaleUnitHor 阴影容器相对原始View在水平方向上缩小的像素值
     * @param scaleUnitVer 阴影容器相对原始View在垂直方向上缩小的像素值
     */
    private ShadowUtil(int scaleUnitHor, int scaleUnitVer) {
        this.scaleUnitHor = scaleUnitHor;
        this.scaleUnitVer = scaleUnitVer;
    }

    /**
     * Posts to the target so sizing runs after layout has set getWidth and getHeight; before
     * measurement both are 0 and the container would be clamped to 0.
     */
    private void updateViewSize(WeakReference<View> view, WeakReference<ViewGroup> shadowView) {
        if (view == null || view.get() == null) {
            return;
        }
        view.get().post(() -> {
            if (shadowView == null || shadowView.get() == null) {
                return;
            }
            // Clipping is turned off first so the pieces with negative margins can draw outside
            // the container and its ancestors.
            setViewFamilyClipChildren(shadowView.get());
            updateParentViewSize(shadowView.get(), view.get());
        });
    }

    public View getShadowView() {
        return shadowView == null ? null : shadowView.get();
    }

    public View getNeedShadowView() {
        return needShadowView == null ? null : needShadowView.get();
    }

    /**
     * Size is width minus scaleUnitHor and height minus scaleUnitVer, floored at 0; a 300x120 view
     * with units 6 and 6 gives 294x114. Params are rebuilt only for RelativeLayout or
     * ConstraintLayout targets, which are the container's parent in those cases. For a plain
     * target only the last size is stored.
     */
    private void updateParentViewSize(ViewGroup parentView, View view) {
        // 无法处理未进行measure前
        if (lastWidth != Math.max(view.getWidth() - scaleUnitHor, 0) || lastHeight != Math.max(view.getHeight() - scaleUnitVer, 0)) {
            lastWidth = Math.max(view.getWidth() - scaleUnitHor, 0);
            lastHeight = Math.max(view.getHeight() - scaleUnitVer, 0);

            if (view instanceof RelativeLayout) {
                parentView.setLayoutParams(new RelativeLayout.LayoutParams(lastWidth, lastHeight));
            } else if (view instanceof ConstraintLayout) {
                parentView.setLayoutParams(new ConstraintLayout.LayoutParams(lastWidth, lastHeight));
            }
        }
    }

    /**
     * Walks from the container through every ViewGroup ancestor up to the root, disabling child
     * and padding clipping at each level.
     */
    private void setViewFamilyClipChildren(ViewGroup view) {
        if (view == null) return;
        view.setClipChildren(false);
        view.setClipToPadding(false);
        ViewParent rooter = view.getParent();
        while (rooter instanceof ViewGroup) {
            ((ViewGroup) rooter).setClipChildren(false);
            ((ViewGroup) rooter).setClipToPadding(false);
            rooter = rooter.getParent();
        }
    }


    /**
     * Holds the three views built by initShadowView, which is the only place it is constructed.
     */
    public static class ShadowGroup {
        View contentView;
        View shadowContainer;
        View needShadow;

        private ShadowGroup(View contentView, View shadowContainer, View needShadow) {
            this.contentView = contentView;
            this.shadowContainer = shadowContainer;
            this.needShadow = needShadow;
        }

        public View getContentView() {
            return contentView;
        }

        public View getShadowContainer() {
            return shadowContainer;
        }

        public View getNeedShadow() {
            return needShadow;
        }
    }

    /**
     * 添加阴影
     *
     * @param context
     * @param needShadow 需要阴影的View，不能已有父View
     * @return 用于承载对应阴影的View，needShadow已有父View时返回null
     *     contentView(ConstraintLayout) 内容及阴影的总容器
     *      ┠needShadow 设置阴影的部分
     *      ┖shadowContainer 阴影部分
     */
    public static ShadowGroup initShadowView(Context context, View needShadow) {
        // A view that already has a parent cannot be added to another ViewGroup, so null is
        // returned instead.
        if (needShadow.getParent() != null) {
            return null;
        }
        ConstraintLayout contentView = new ConstraintLayout(context);
        contentView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        ConstraintLayout.LayoutParams needShadowViewParams;

        // Existing ConstraintLayout params are reused and edited; otherwise a full-width,
        // wrap-height set is created.
        if (needShadow.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            needShadowViewParams = (ConstraintLayout.LayoutParams) needShadow.getLayoutParams();
        } else {
            needShadowViewParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        needShadowViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        needShadowViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        needShadowViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        needShadowViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // An 8dp margin on every side leaves room inside contentView for an 8dp shadow.
        needShadowViewParams.setMargins(UtilsKt.getDp(8), UtilsKt.getDp(8), UtilsKt.getDp(8), UtilsKt.getDp(8));
        needShadow.setLayoutParams(needShadowViewParams);
        // shadowContainer constrains to this id below, so the view needs one.
        if (needShadow.getId()==View.NO_ID) {
            needShadow.setId(View.generateViewId()); // 给需要阴影的View设置Id
        }
        contentView.addView(needShadow); //添加需要阴影的View

        RelativeLayout shadowContainer = new RelativeLayout(context);


        // A size of 0x0 in ConstraintLayout means match constraints, so with all four edges tied
        // to needShadow the container takes exactly its bounds.
        ConstraintLayout.LayoutParams shadowParams = new ConstraintLayout.LayoutParams(0, 0);
        shadowParams.startToStart = needShadow.getId();
        shadowParams.endToEnd = needShadow.getId();
        shadowParams.topToTop = needShadow.getId();
        shadowParams.bottomToBottom = needShadow.getId();
        shadowContainer.setLayoutParams(shadowParams); //阴影组与需要阴影的View对齐

        contentView.addView(shadowContainer); //添加阴影组
        return new ShadowGroup(contentView, shadowContainer, needShadow);


    }

    /**
     * 设置View为需要边界自适应的 shadow，默认阴影宽度为8dp，由半透明黑色渐变到完全透明
     */
    public static ShadowUtil setViewBoundShadow(@NotNull View view) {
        // Create() starts both shrink units at 0, and the next overload replaces them with 2dp.
        return setViewBoundShadow(view, Create());
    }

    /**
     * 设置View为需要边界自适应的 shadow，默认阴影宽度为8dp，由半透明黑色渐变到完全透明
     * 未设置缩小值时，水平和垂直方向默认缩小2dp
     * ShadowUtilsValues通过内部的shadowView使用WeakReference持有
     * <p>
     * 注意：一次实例调用此方法只能保证同时存在一个shadow，多次调用会移除之前的shadow
     * 布局变更后可以调用reInit，根据新的布局重新设置阴影大小
     *
     * @param view 需要阴影的View
     */
    public static ShadowUtil setViewBoundShadow(@NotNull View view, @NotNull ShadowUtil shadowUtilValues) {
        // Only zero values get the 2dp default; other values the caller set are kept.
        if (shadowUtilValues.scaleUnitVer == 0) {
            shadowUtilValues.scaleUnitVer = UtilsKt.getDp(2);
        }
        if (shadowUtilValues.scaleUnitHor == 0) {
            shadowUtilValues.scaleUnitHor = UtilsKt.getDp(2);
        }
        int shadowSize = UtilsKt.getDp(8); // 基准
        int startColor = Color.parseColor("#00000000");
        int endColor = Color.parseColor("#050F0F0F");
        // Uses a fixed 8dp shadow size and two fixed colors; the five-argument overload applies no
        // default to the shrink units.
        return setViewBoundShadow(view, shadowSize, startColor, endColor, shadowUtilValues);
    }

    /**
     * 设置View为需要边界自适应的 shadow，阴影由endColor渐变到startColor
     * ShadowUtilsValues通过内部的shadowView使用WeakReference持有
     * 仅支持RelativeLayout、ConstraintLayout或非ViewGroup的View，其他情况返回null
     */
    public static ShadowUtil setViewBoundShadow(@NotNull View view, int shadowSize, int startColor, int endColor, @NotNull ShadowUtil shadowUtilValues) {
        // A negative size means no shadow; 0 passes through.
        if (shadowSize < 0) { // 不设置阴影
            return null;
        }
        // Tears down the shadow this instance built before, so one instance tracks at most one
        // shadow.
        if (shadowUtilValues.getShadowView() != null) {
            ViewGroup oldShadowView = (ViewGroup) shadowUtilValues.getShadowView();
            View oldNeedShadowView = shadowUtilValues.getNeedShadowView();
            // In the plain-view case the target sits inside the old container. It is detached so
            // that addView below does not fail on a view that already has a parent.
            if (oldNeedShadowView != null && oldNeedShadowView.getParent() == oldShadowView) {
                oldShadowView.removeView(oldNeedShadowView);
            }
            if (oldShadowView.getParent() instanceof ViewGroup) {
                ((ViewGroup) oldShadowView.getParent()).removeView(oldShadowView);
            }
            shadowUtilValues.shadowView = null;
            shadowUtilValues.needShadowView = null;
            // Zeroing the last size makes the next updateParentViewSize apply params even if the
            // size is unchanged.
            shadowUtilValues.lastWidth = 0;
            shadowUtilValues.lastHeight = 0;
        }

        ViewGroup parentView = new RelativeLayout(view.getContext());
        parentView.setId(View.generateViewId()); // 承载阴影的容器

        // A group target gets the container as a child, sized from its current width and height (0
        // before layout) and corrected later by updateViewSize. A plain view is put inside the
        // container instead, and this method does not attach the container anywhere. Other
        // ViewGroup types return null.
        if (view instanceof RelativeLayout || view instanceof ConstraintLayout) {
            ((ViewGroup) view).addView(parentView, new ViewGroup.LayoutParams(Math.max(view.getWidth() - shadowUtilValues.scaleUnitHor, 0), Math.max(view.getHeight() - shadowUtilValues.scaleUnitVer, 0)));
            if (view instanceof ConstraintLayout) {
                // The container's params are replaced and pinned to the parent's start and top;
                // its real size is set by the posted update.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                parentView.setLayoutParams(params);
            }
        } else if (view instanceof ViewGroup) {
            return null;
        } else {
            parentView.addView(view);
        }


        // One shadow piece: its size, a horizontal side (1 end, -1 start, 0 between), a vertical
        // side (1 bottom, -1 top, 0 between), and a linear gradient direction, which is null for
        // corners.
        class ChildValue {
            int width;
            int height;
            int horPos;
            int verPos;
            GradientDrawable.Orientation orientation;

            public ChildValue(int width, int height, int horPos, int verPos, GradientDrawable.Orientation orientation) {
                this.width = width;
                this.height = height;
                this.horPos = horPos;
                this.verPos = verPos;
                this.orientation = orientation;
            }
        }

        // Corners come first because their generated ids fill dirViewsId in array order and the
        // edges refer to those ids. Reordering the array would point edge rules at ids not yet
        // assigned.
        ChildValue[] childValues = {
                new ChildValue(shadowSize, shadowSize, 1, 1, null),
                new ChildValue(shadowSize, shadowSize, -1, 1, null),
                new ChildValue(shadowSize, shadowSize, -1, -1, null),
                new ChildValue(shadowSize, shadowSize, 1, -1, null),

                new ChildValue(shadowSize, 0, 1, 0, GradientDrawable.Orientation.RIGHT_LEFT),
                new ChildValue(shadowSize, 0, -1, 0, GradientDrawable.Orientation.LEFT_RIGHT),
                new ChildValue(0, shadowSize, 0, -1, GradientDrawable.Orientation.TOP_BOTTOM),
                new ChildValue(0, shadowSize, 0, 1, GradientDrawable.Orientation.BOTTOM_TOP),

        }; // 0:右下，1:左下，2:左上，3:右上， 4:右中，5:左中，6:上中，7:底中
        // 四个角使用径向渐变实现圆角阴影，四条边使用线性渐变


        int[] dirViewsId = new int[4];
        for (int i = 0; i < childValues.length; i++) {
            RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(childValues[i].width, childValues[i].height);
            View child = new View(view.getContext());
            // End and bottom pieces align to the container's end or bottom and push outward by
            // shadowSize plus the shrink unit, because the container is that much smaller than the
            // target. For example, shadowSize 24 px and scaleUnitHor 6 px give rightMargin -30.
            // Start and top pieces need only -shadowSize, since the container shares the target's
            // start and top.
            if (childValues[i].horPos == 1) {
                childParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                childParams.rightMargin = -shadowSize - shadowUtilValues.scaleUnitHor;
            } else if (childValues[i].horPos == -1) {
                childParams.leftMargin = -shadowSize;
            }
            if (childValues[i].verPos == 1) {
                childParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                childParams.bottomMargin = -shadowSize - shadowUtilValues.scaleUnitVer;
            } else if (childValues[i].verPos == -1) {
                childParams.topMargin = -shadowSize;
            }

            // Edge pieces have size 0 along their long axis; RelativeLayout stretches them between
            // the two neighbouring corners named by the ABOVE/BELOW or LEFT_OF/RIGHT_OF rules.
            if (i < dirViewsId.length) {
                child.setId(View.generateViewId());
                dirViewsId[i] = child.getId();
            } else if (childValues[i].horPos == 1 && childValues[i].verPos == 0) { // 右中
                childParams.addRule(RelativeLayout.ABOVE, dirViewsId[0]);
                childParams.addRule(RelativeLayout.BELOW, dirViewsId[3]);

            } else if (childValues[i].horPos == -1 && childValues[i].verPos == 0) { // 左中
                childParams.addRule(RelativeLayout.ABOVE, dirViewsId[1]);
                childParams.addRule(RelativeLayout.BELOW, dirViewsId[2]);
            } else if (childValues[i].horPos == 0 && childValues[i].verPos == -1) { // 上中
                childParams.addRule(RelativeLayout.LEFT_OF, dirViewsId[3]);
                childParams.addRule(RelativeLayout.RIGHT_OF, dirViewsId[2]);
            } else if (childValues[i].horPos == 0 && childValues[i].verPos == 1) { // 下中
                childParams.addRule(RelativeLayout.LEFT_OF, dirViewsId[0]);
                childParams.addRule(RelativeLayout.RIGHT_OF, dirViewsId[1]);
            }
            GradientDrawable childBg = new GradientDrawable();
            // Edges get a linear gradient from startColor to endColor along their orientation;
            // RIGHT_LEFT on the right edge puts startColor at the outer side and endColor next to
            // the target.
            if (childValues[i].orientation != null) {
                childBg.setColors(new int[]{startColor, endColor});
                childBg.setOrientation(childValues[i].orientation);
            } else {
                // Corners get a radial gradient of radius shadowSize, running from endColor at the
                // center to startColor outward.
                childBg.setColors(new int[]{endColor, startColor});
                childBg.setGradientRadius(shadowSize);
                // The center sits at the piece's inner corner, in 0..1 fractions: bottom-right
                // (1,1) gives (0,0) and top-left (-1,-1) gives (1,1).
                childBg.setGradientCenter(Math.max(0, -childValues[i].horPos), Math.max(0, -childValues[i].verPos));
                childBg.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                // 对应四个角，为所在的角设置圆角
                boolean nw = ((childValues[i].horPos + childValues[i].verPos) == -2);
                boolean ne = (childValues[i].horPos == 1 && childValues[i].verPos == -1);
                boolean se = (childValues[i].horPos + childValues[i].verPos) == 2;
                boolean sw = (childValues[i].horPos == -1 && childValues[i].verPos == 1);
                // 分别表示左上x y，右上，右下，左下
                childBg.setCornerRadii(new float[]{nw ? shadowSize : 0, nw ? shadowSize : 0, ne ? shadowSize : 0, ne ? shadowSize : 0, se ? shadowSize : 0, se ? shadowSize : 0, sw ? shadowSize : 0, sw ? shadowSize : 0});
            }
            child.setBackground(childBg);
            child.setLayoutParams(childParams);
            parentView.addView(child);
        }
        // References are stored before the posted sizing so that getShadowView, a later call, or
        // reInit can find the pieces.
        shadowUtilValues.shadowView = new WeakReference<>(parentView);
        shadowUtilValues.needShadowView = new WeakReference<>(view);
        shadowUtilValues.updateViewSize(new WeakReference<>(view), new WeakReference<>(parentView));

        return shadowUtilValues;
    }


    /**
     * Forces a fresh resize after the target's layout changed, and does nothing unless both
     * referenced views are still alive. The stored size is zeroed so the comparison applies
     * params, the update is posted, and layout of the target is requested.
     */
    public static void reInit(ShadowUtil shadowUtilValues) {
        if (shadowUtilValues.needShadowView ==null||shadowUtilValues.needShadowView.get() == null || shadowUtilValues.shadowView == null || shadowUtilValues.shadowView.get() == null) return;
        shadowUtilValues.lastWidth = 0;
        shadowUtilValues.lastHeight = 0;
        shadowUtilValues.updateViewSize(new WeakReference<>(shadowUtilValues.getNeedShadowView()), new WeakReference<>((ViewGroup) shadowUtilValues.getShadowView()));
        shadowUtilValues.needShadowView.get().requestLayout();
    }


}
