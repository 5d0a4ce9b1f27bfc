package com.baijiayun.liveuibase.widgets.toolbar;

import com.baijiayun.liveuibase.base.BaseUIConstant;

/**
 * A stroke width picked in one of the toolbar windows, with the tool it was picked for.
 */
public class WidthSelectData {
    private final BaseUIConstant.SelectSrc selectSrc;
    private final float width;

    public WidthSelectData(BaseUIConstant.SelectSrc selectSrc, float width) {
        this.selectSrc = selectSrc;
        this.width = width;
    }

    public BaseUIConstant.SelectSrc getSelectSrc() {
        return selectSrc;
    }

    public float getWidth() {
        return width;
    }
}
