/*
 * Carries one shape change request: where the selection came from, the PPT edit mode and the shape
 * type, plus whether a redraw is wanted. The edit-mode-only constructor leaves the source and
 * shape unset.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.liveuibase.base.BaseUIConstant;

public class ShapeChangeData {
    private LPConstants.ShapeType shapeType;
    private BaseUIConstant.SelectSrc selectSrc;
    private LPConstants.PPTEditMode pptEditMode;
    /**
     * Defaults to true; only setNeedInvalidate turns it off.
     */
    private boolean needInvalidate = true;

    public BaseUIConstant.SelectSrc getSelectSrc() {
        return selectSrc;
    }

    public LPConstants.PPTEditMode getPptEditMode() {
        return pptEditMode;
    }

    public LPConstants.ShapeType getShapeType() {
        return shapeType;
    }

    public ShapeChangeData(BaseUIConstant.SelectSrc selectSrc, LPConstants.PPTEditMode pptEditMode, LPConstants.ShapeType shapeType) {
        this.selectSrc = selectSrc;
        this.pptEditMode = pptEditMode;
        this.shapeType = shapeType;
    }

    /**
     * Sets only the edit mode, so getSelectSrc and getShapeType return null for objects made this
     * way.
     */
    public ShapeChangeData(LPConstants.PPTEditMode pptEditMode) {
        this.pptEditMode = pptEditMode;
    }

    public boolean isNeedInvalidate() {
        return needInvalidate;
    }

    public void setNeedInvalidate(boolean needInvalidate) {
        this.needInvalidate = needInvalidate;
    }
}
