/*
 * Pops up a small rounded, stroked, theme-colored panel showing "+count". Its content is built
 * once in init, and taps on it go to clickListener. show makes the window focusable and
 * dismissible by outside touches, then places it in direction 1 relative to the anchor, shifted by
 * a custom offset.
 */
package com.baijiayun.liveuibase.toolbox.bonuspoints

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

@SuppressLint("SetTextI18n")
class BonusPointsPopupWindow(context: Context, val count: Int) : BaseAutoArrangePopupWindow(context) {

    var selfWidth = 0
    var selfHeight = 0

    var clickListener: View.OnClickListener? = null

    init {
        setDirectionMode(1)

        val view = View.inflate(context, R.layout.uibase_layout_bonus_points_popup, null)
        view.background = DrawableBuilder()
            .cornerRadius(8.getDp())
            .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke_10))
            .strokeWidth(1)
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_brand_container_color
                )
            ).build()
        view.findViewById<TextView>(R.id.bonus_points_add_tv).text = "+$count"

        // The lambda reads clickListener at tap time, so it may be assigned after construction.
        view.setOnClickListener { clickListener?.onClick(it) }
        DisplayUtils.setRoundCorner(view, 8f.getDp())
        createView(view, false)
        // Stored after createView so callers can read the content size.
        selfWidth = view.measuredWidth
        selfHeight = view.measuredHeight
    }

    override fun show(anchor: View) {
        isFocusable = true
        isOutsideTouchable = true
        // The x offset is -60 plus half the anchor width passed through getDp. For example, with
        // anchor width 100 at density 2, 50 becomes 100, giving x = 40; y is always -10.
        initCustomOffset((-60 + (anchor.width * 0.5f).getDp()).toInt(), -10)
        showWithViewOfDirection(anchor, 1)
    }

    override fun initViewDataHashMap() {}
}
