/*
 * Draws a three-state "select all" box that shows none, some or all selected through its
 * background drawable. The state comes from the selected_status XML attribute (default 0) at
 * construction and later only from setSelectStatus; every write is followed by updateBackground so
 * the drawable matches the value.
 */
package com.baijiayun.liveuibase.toolbox.answerer.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.baijiayun.liveuibase.R

class SelectAllView : View {

    // 0表示都未选择, 1表示部分选择, 2表示全部选择
    var selectedStatus: Int = 0
        /**
         * Writes stay inside the class so none can skip the background refresh.
         */
        private set

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : this(
        context,
        attributeSet,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.SelectAllView
            ).run {
                selectedStatus = getInt(
                    R.styleable.SelectAllView_selected_status,
                    0
                )
                // Returns the TypedArray for reuse; it must come after getInt because the array
                // can't be read once recycled.
                recycle()
            }
        }
        updateBackground()
    }

    /**
     * No range check: any Int is stored as-is, and a value outside 0..2, such as 5, is drawn with
     * the unselected drawable.
     */
    fun setSelectStatus(status: Int) {
        selectedStatus = status
        updateBackground()
    }

    private fun updateBackground() {
        background = when (selectedStatus) {
            0 -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_unselected)
            1 -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_part_selected)
            2 -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_selected)
            else -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_unselected)
        }
    }
}
