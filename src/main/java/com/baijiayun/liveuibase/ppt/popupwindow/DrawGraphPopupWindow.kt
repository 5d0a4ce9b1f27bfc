/*
 * Drawing-shape popup menu that publishes each choice to the room. Every callback from the base
 * menu for colour, width or shape writes the chosen value into the matching field of
 * RouterViewModel, and other code reads the selection from there. The default shape is published
 * once, during construction.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawGraphPopupWindow(context: Context, private val routerViewModel: RouterViewModel) : BaseGraphMenuWindow(context) {

    /**
     * Holds the shape that the base menu passes to initDefaultDrawable. It is read only by the
     * init block below.
     */
    private var defaultDrawable: OnShapeChangeModel? = null

    init {
        // Publishes the current defaultDrawable, which may be null, to drawGraphChange so
        // observers get an initial shape as soon as the window exists.
        onChangeShape(defaultDrawable)
        // The direction mode is switched only on tablets. Phones keep the base window's default.
        if (DisplayUtils.isPad(context)) {
            setDirectionMode(1)
        }
    }

    override fun onChangeColor(colorSelectData: ColorSelectData?) {
        routerViewModel.drawColorChange.value = colorSelectData
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }

    override fun onChangeShape(shapeModel: OnShapeChangeModel?) {
        routerViewModel.drawGraphChange.value = shapeModel
    }

    override fun initDefaultDrawable(shapeModel: OnShapeChangeModel?) {
        defaultDrawable = shapeModel
    }
}
