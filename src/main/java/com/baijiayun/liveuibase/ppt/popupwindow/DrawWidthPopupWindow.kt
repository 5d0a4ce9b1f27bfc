/*
 * Popup for pen width and colour. Its two overrides forward each selection from the base window
 * into RouterViewModel's drawWidthChange and drawColorChange, and the window keeps no state of its
 * own. On tablets it switches the base window's direction mode.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawWidthSettingWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

/**
 * showMarker is passed unchanged to the base settings window.
 */
class DrawWidthPopupWindow(showMarker: Boolean, context: Context, private val routerViewModel: RouterViewModel)
    : BaseDrawWidthSettingWindow(showMarker, context) {
    init {
        if (DisplayUtils.isPad(context)) {
            setDirectionMode(1)
        }
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }

    /**
     * Unlike the shape popup, this override receives a non-null colour. Each pick is written
     * straight through to the view model.
     */
    override fun onChangeColor(colorSelectData: ColorSelectData) {
        routerViewModel.drawColorChange.value = colorSelectData
    }
}
