/*
 * Shows a lottery command as a clickable bubble next to a separate countdown area, both from one
 * inflated layout. Construction inflates and binds the layout, installs the click handler, and
 * paints the bubble background from the theme's brand color with rounded corners and a one-pixel
 * stroke. Callers then toggle the two containers and set their texts, and a click reports whatever
 * command text is showing at that moment.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseLotteryCommandBubbleContainerBinding

class LotteryCommandBubbleView : FrameLayout {
    private lateinit var binding: BjyBaseLotteryCommandBubbleContainerBinding

    private var bubbleClickListener: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with this view as root attaches the layout under the FrameLayout, so
        // root_container can be found and bound on the next line.
        View.inflate(context, R.layout.bjy_base_lottery_command_bubble_container, this)

        binding = BjyBaseLotteryCommandBubbleContainerBinding.bind(findViewById(R.id.root_container))

        // The click hands back the text currently in commandTv, so the callback sees the latest
        // value passed to setCommandText.
        binding.commandBubbleContainer.setOnClickListener {
            bubbleClickListener?.invoke(
                binding.commandTv.text.toString()
            )
        }
        binding.commandBubbleContainer.background = DrawableBuilder()
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_brand_container_color
                )
            )
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeWidth(1).strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
            .build()
    }

    fun setBubbleClickListener(listener: ((String) -> Unit)?) {
        this.bubbleClickListener = listener
    }

    fun setBubbleContainerVisible(visible: Boolean) {
        // Hidden containers use GONE so they take no space in the layout.
        binding.commandBubbleContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCountdownContainerVisible(visible: Boolean) {
        binding.commandCountdownContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCountdownText(text: String) {
        binding.commandCountdownTv.text = text
    }

    fun setCommandText(text: String) {
        binding.commandTv.text = text
    }
}
