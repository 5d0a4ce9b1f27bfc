// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: builds a GradientDrawable.
package com.baijiayun.bjyutils.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private Integer solidColor;
    private ColorStateList solidColors;
    private int strokeWidth;
    private int strokeColor;
    private ColorStateList strokeColors;
    private int dashWidth;
    private int dashGap;
    private int cornerRadius;
    /** top-left, top-right, bottom-right, bottom-left; null until one corner is set on its own. */
    private int[] radii;

    public DrawableBuilder rectangle() { shape = GradientDrawable.RECTANGLE; return this; }
    public DrawableBuilder oval() { shape = GradientDrawable.OVAL; return this; }
    public DrawableBuilder line() { shape = GradientDrawable.LINE; return this; }
    public DrawableBuilder solidColor(int color) { solidColor = color; solidColors = null; return this; }
    public DrawableBuilder solidColorStateList(ColorStateList colors) { solidColors = colors; solidColor = null; return this; }
    public DrawableBuilder strokeColor(int color) { strokeColor = color; strokeColors = null; return this; }
    public DrawableBuilder strokeColorStateList(ColorStateList colors) { strokeColors = colors; return this; }
    public DrawableBuilder strokeWidth(int width) { strokeWidth = width; return this; }
    public DrawableBuilder dashWidth(int width) { dashWidth = width; return this; }
    public DrawableBuilder dashGap(int gap) { dashGap = gap; return this; }
    public DrawableBuilder cornerRadius(int radius) { cornerRadius = radius; radii = null; return this; }

    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        radii = new int[]{topLeft, topRight, bottomRight, bottomLeft};
        return this;
    }

    public DrawableBuilder topLeftRadius(int r) { corners()[0] = r; return this; }
    public DrawableBuilder topRightRadius(int r) { corners()[1] = r; return this; }
    public DrawableBuilder bottomRightRadius(int r) { corners()[2] = r; return this; }

    private int[] corners() {
        if (radii == null) radii = new int[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        return radii;
    }

    public Drawable build() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (solidColors != null) d.setColor(solidColors);
        else if (solidColor != null) d.setColor(solidColor);
        if (strokeWidth > 0) {
            if (strokeColors != null) d.setStroke(strokeWidth, strokeColors, dashWidth, dashGap);
            else d.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
        if (radii != null) {
            d.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        } else if (cornerRadius > 0) {
            d.setCornerRadius(cornerRadius);
        }
        return d;
    }
}
