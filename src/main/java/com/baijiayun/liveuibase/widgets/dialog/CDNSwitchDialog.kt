/*
 * A fixed-width dialog that lists `count` radio options, preselects the one at `index`, and closes
 * after reporting the user's pick to `itemClickListener`. The caller must set `count`, `index` and
 * the listener before the view is created, because `onViewCreated` reads them once to build the
 * buttons. Each button stores its zero-based position in its tag, and the checked-change handler
 * reads that tag back. After layout, a posted task sizes the scroll view from the first item's
 * measured height. Outside touches do not close the dialog, so the close icon or a selection must.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R

class CDNSwitchDialog : BaseDialogFragment() {

    var count = 0
    var index = 0
    var itemClickListener: ItemClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_layout_cdn_switch_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismissAllowingStateLoss()
        }

        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scroll_view)

        for (i in 0 until count) {
            val radioButton = View.inflate(context, R.layout.bjy_item_radio_button, null) as RadioButton
            // The label gets a 1-based number plus a primary tag for the first entry and a
            // secondary tag for every other, so for i = 0 the text is built from 1 and the primary
            // string.
            radioButton.text = getString(R.string.bjy_live_cdn, i + 1, getString(if (i == 0) R.string.bjy_live_cdn_primary else R.string.bjy_live_cdn_secondary))
            // RadioGroup tracks the checked button by view id, so each inflated button needs a
            // unique id for single selection to work.
            radioButton.id = View.generateViewId()
            radioButton.tag = i
            val layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = 6.dp
            layoutParams.bottomMargin = 6.dp
            layoutParams.marginStart = 16.dp
            layoutParams.marginEnd = 16.dp

            radioGroup.addView(radioButton, layoutParams)
            // Preselection happens before the checked-change listener is attached, so it does not
            // fire the callback or dismiss the dialog.
            if (index == i) {
                radioButton.isChecked = true
            }
        }

        // Any check change dismisses the dialog, even when no listener is set.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            itemClickListener?.let {
                val radioButton = group.findViewById<RadioButton>(checkedId)
                // Only a tag set as Int in the loop above yields a callback, so views added to the
                // group without one are skipped.
                if (radioButton.tag is Int) {
                    itemClickListener?.onClick(radioButton.tag as Int)
                }
            }
            dismissAllowingStateLoss()
        }

        // Size the scroll area to fit the items, capped at 220dp
        radioGroup.post {
            val childCount = radioGroup.childCount
            if (childCount > 0) {
                val childAt = radioGroup.getChildAt(0)
                // The extra 12dp covers the 6dp top and 6dp bottom margins. Example: a 36dp item
                // with 5 items gives 48dp × 5 = 240dp, which is capped to 220dp so the list
                // scrolls.
                val height = childAt.measuredHeight + 12.dp
                val layoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = minOf(height * childCount, 220.dp)
                scrollView.layoutParams = layoutParams
            }
        }

    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = 240.dp
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun hasWindowAnim(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        hideTitleBar()
        // The dialog can only be closed with the close icon or by picking an option.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(DrawableBuilder()
                .rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build())
    }

    interface ItemClickListener {
        fun onClick(index: Int)
    }
}
