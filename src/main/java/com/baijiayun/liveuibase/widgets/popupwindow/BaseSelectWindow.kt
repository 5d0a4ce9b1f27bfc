/*
 * Builds a popup that shows a list of strings as vertical text rows inside a rounded, stroked
 * container and reports taps by row index to an optional listener. The init block styles the
 * container, fills it through generateViews and then passes it to createView. Read-only mode swaps
 * the text and background colors, left-aligns rows and drops the pressed highlight. Both show
 * overloads set the window focusable and outside-touchable before positioning it against the
 * anchor.
 */
package com.baijiayun.liveuibase.widgets.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R

/**
 * 创建内容类似ListView 的 PopupWindow
 *
 * [source] 数据源
 * [selectedIndex] 被选中的Item 下标 默认为 -1 无选中Item
 * [isShowDiv] 是否展示分割线，默认为false
 * [isRead] 是否只展示，默认为false
 */
class BaseSelectWindow(
    context: Context,
    private val source: List<String>,
    private val selectedIndex: Int? = -1,
    private val isShowDiv: Boolean? = false,
    private val isRead: Boolean? = false
) : BaseAutoArrangePopupWindow(context) {
    /**
     * Every row's click handler reads this at tap time, so it can be set after construction; while
     * it is null, taps do nothing, and read-only rows still report taps.
     */
    var itemClickListener: OnItemClickListener? = null
    private fun generateViews(contentContainer: LinearLayout){
        source.forEachIndexed { index, item ->
            val itemView = TextView(context)
            itemView.id = View.generateViewId()
            if (isRead == true) {
                itemView.setTextColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        context, R.attr.base_theme_window_assistant_text_color
                    )
                )
                itemView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                // The default of -1 and a null value never equal a row index, so no row is
                // highlighted in those cases.
                if (selectedIndex != null && index == selectedIndex){
                    itemView.setTextColor(
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(
                            context, R.attr.base_theme_live_product_color
                        )
                    )
                }else {
                    itemView.setTextColor(
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(
                            context, R.attr.base_theme_window_main_text_color
                        )
                    )
                }
                // The normal state has an empty drawable and only the pressed state is tinted, so
                // a row shows a background only while touched.
                val bgNormal = DrawableBuilder().build()
                val bgPressed = DrawableBuilder().solidColor(ContextCompat.getColor(context, R.color.base_main_color_layer_20)).build()
                val itemBg = StateListDrawableBuilder().normal(bgNormal).pressed(bgPressed).build()
                itemView.background = itemBg
                itemView.gravity = Gravity.CENTER
            }
            // Rows get two units of 4dp horizontally and one vertically, which is 8dp left and
            // right and 4dp top and bottom.
            val dp4 = 4.getDp()
            itemView.setPadding(2*dp4, dp4, 2*dp4, dp4)
            itemView.text = item
            // The lambda captures the source index rather than the child position, so with
            // dividers on, the third item is child 4 but still reports position 2.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(it, index)
            }
            contentContainer.addView(itemView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

            // For three items, dividers follow indices 0 and 1 only, giving five children in all.
            if (isShowDiv == true) {
                val divider = 1
                // no divider after the last item
                if (index < source.size - 1) {
                    val divView = View(context)
                    divView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.base_divider_line_other)
                    )
                    contentContainer.addView(divView, LinearLayout.LayoutParams(MATCH_PARENT, divider.getDp()))
                }
            }
        }
    }

    override fun show(anchor: View?) {
        isFocusable = true
        isOutsideTouchable = true
        showWithViewOfDirection(anchor, 1)
    }

    /**
     * The default direction matches the one the single-argument override passes.
     */
    fun show(anchor: View?, direction: Int = 1) {
        isFocusable = true
        isOutsideTouchable = true
        showWithViewOfDirection(anchor, direction)
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Left empty because the whole content view is built in init.
     */
    override fun initViewDataHashMap() {

    }

    /**
     * Constructor properties are assigned before this block runs, so source, isRead and
     * selectedIndex are usable while building the rows.
     */
    init {
        val contentContainer = LinearLayout(context)
        contentContainer.orientation = LinearLayout.VERTICAL
        setDirectionMode(1)
        val bg = DrawableBuilder()
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke_10))
            .strokeWidth(1)
        // Read-only windows take the window background color, and selectable lists take the brand
        // container color.
        val color = ThemeDataUtil.getColorFromThemeConfigByAttrId(
            context,
            if (isRead == true) R.attr.base_theme_window_bg_color else {
                R.attr.base_theme_brand_container_color
            }
        )
        bg.solidColor(color)
        contentContainer.background = bg.build()
        val npc = context.resources.getDimension(R.dimen.bjy_base_common_bg_radius)
        // Clips the container with the same corner radius as its background so that pressed row
        // tints stay inside the rounded corners.
        DisplayUtils.setRoundCorner(contentContainer, npc)
        generateViews(contentContainer)
        createView(contentContainer, false)
    }
}
