package com.baijiayun.liveuibase.widgets.toolbar;

import com.baijiayun.liveuibase.base.BaseUIConstant;

/**
 * A draw color picked in one of the toolbar windows, with the tool it was picked for.
 */
public class ColorSelectData {
    private final BaseUIConstant.SelectSrc selectSrc;
    private final int color;

    public ColorSelectData(BaseUIConstant.SelectSrc selectSrc, int color) {
        this.selectSrc = selectSrc;
        this.color = color;
    }

    public BaseUIConstant.SelectSrc getSelectSrc() {
        return selectSrc;
    }

    public int getColor() {
        return color;
    }
}
