/*
 * A chat row that shows one pinned message, either as a short summary or as an expanded detail
 * view. The constructor inflates the row layout and exposes it as contentView. The caller
 * registers a StickyItemListener, fills the row with initValue, then switches modes with
 * updateLayoutForDetail. The listener turns raw text into styled text and handles clicks. In
 * summary mode the text is shortened only after layout, in onGlobalLayout, once the TextView knows
 * its line count.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiahulian.common.utils.StringUtils
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.text.HyperLinkHelper
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R

@SuppressLint("ViewConstructor")
class StickyItemLinearLayout(context: Context, val index: Int) : LinearLayout(context), ViewTreeObserver.OnGlobalLayoutListener {
    private lateinit var tvUserName: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivImage: ImageView
    private lateinit var tvCancelSticky: TextView
    private lateinit var tvCount: TextView
    private var stickyItemListener: StickyItemListener? = null
    /**
     * Two full-width spaces, prepended to the text only in summary mode.
     */
    private val detailPrefix = "　　"
    /**
     * Set by initValue; for image rows it holds the click-to-view string rather than the message
     * text.
     */
    private lateinit var detailContent: String
    /**
     * Assigned only when initValue takes the image branch, and read only for image rows.
     */
    private lateinit var imgUrl: String
    private var isImage: Boolean = false
    private var count = 0
    private var canCancel = false
    private var currentMessage: IMessageModel? = null
    /**
     * Used both as the loading placeholder and as the error image.
     */
    private val failedDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.live_half_transparent))
    @SuppressLint("InflateParams")
    private fun renderView(): View {
        // The view is inflated without a parent and stored in contentView.
        val view = LayoutInflater.from(context).inflate(R.layout.bjy_chat_stick_item_layout, null)
        tvUserName = view.findViewById(R.id.fragment_chat_sticky_user)
        tvCount = view.findViewById(R.id.fragment_chat_sticky_count)
        tvContent = view.findViewById(R.id.fragment_chat_sticky_content)
        ivImage = view.findViewById(R.id.fragment_chat_sticky_image)
        // Tapping the text or the image reports the same onContentClick event.
        tvContent.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        ivImage.setOnClickListener {
            stickyItemListener?.onContentClick()
        }

        tvCancelSticky = view.findViewById(R.id.fragment_chat_cancel_sticky)
        tvCancelSticky.setOnClickListener {
            stickyItemListener?.onCancelSticky()
        }
        initCancelStickyColor()
        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCancelStickyColor() {
        // Distance in pixels, in view coordinates, that the finger may move on either axis before
        // the long-press colour is reset.
        val focusUnitOffset = 50
        val normalColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color)
        val onLongLickColor = ContextCompat.getColor(context, R.color.live_pad_red)
        var hasLongClick = false
        var originX = 0f
        var originY = 0f
        // Returns false, so the long press is not consumed; it only marks the press and turns the
        // label red.
        tvCancelSticky.setOnLongClickListener {
            hasLongClick = true
            tvCancelSticky.setTextColor(onLongLickColor)
            false
        }
        // ACTION_DOWN resets the flag and records the origin, then returns false so the view can
        // still detect press and long press. After a long press, every later event returns true,
        // so ACTION_UP never reaches the view and the cancel click does not fire.
        tvCancelSticky.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event ?: return false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hasLongClick = false
                        originX = event.x
                        originY = event.y
                        return false
                    }
                }
                if (
                        Math.abs(event.x - originX) > focusUnitOffset ||
                        Math.abs(event.y - originY) > focusUnitOffset ||
                        event.action == MotionEvent.ACTION_UP
                ) {
                    tvCancelSticky.setTextColor(normalColor)
                }
                return hasLongClick
            }
        })
    }

    /**
     * Number of text lines kept in summary mode before the text is cut with "...".
     */
    private val maxLine = 2

    /**
     * The reward check comes first, so a reward message takes that branch even when isImg is true.
     * The text comes from the listener, so initListener must be called first, or the content stays
     * empty.
     */
    fun initValue(userName: String, message: IMessageModel, isImg: Boolean): StickyItemLinearLayout {
        tvUserName.text = userName
        currentMessage = message
        // For image messages the URL is treated as the content.
        val messageContent = if (message.messageType == LPConstants.MessageType.Image) message.url else message.content
        if (message.messageType == LPConstants.MessageType.Reward) {
            tvContent.text = stickyItemListener?.onGetRewardText(message, tvContent)
            tvContent.visibility = VISIBLE
            detailContent = messageContent
        } else if (!isImg) {
            tvContent.text = stickyItemListener?.onGetMixText(messageContent, tvContent)
            tvContent.visibility = VISIBLE
            detailContent = messageContent
        } else {
            detailContent = context.getString(R.string.live_chat_sticky_click_watch_pic)
            tvContent.text = detailContent
            imgUrl = messageContent
        }
        isImage = isImg
        updateContentLinkEnable(true)
        return this
    }

    fun initListener(stickyItemListener: StickyItemListener): StickyItemLinearLayout {
        this.stickyItemListener = stickyItemListener
        return this
    }

    /**
     * canCancel is stored so that updateLayoutForDetail can apply it again when switching modes.
     */
    fun setCancelStickyVisibility(visible: Boolean): StickyItemLinearLayout {
        canCancel = visible
        tvCancelSticky.visibility = if (canCancel) {
            VISIBLE
        } else {
            GONE
        }
        return this
    }

    /**
     * The badge is shown only for counts above 1; for example, 1 hides it and 3 shows "3". The
     * value is kept so summary mode can show it again.
     */
    fun setStickyCount(count: Int) {
        this.count = count
        if (count > 1) {
            tvCount.visibility = VISIBLE
        } else {
            tvCount.visibility = GONE
        }
        tvCount.text = StringUtils.toString(count)
    }

    /**
     * Image rows never change link handling; for text rows, disabling clears autoLinkMask.
     */
    private fun updateContentLinkEnable(enable: Boolean) {
        if (isImage) return
        if (enable) {
            HyperLinkHelper.applyUrlSpan(tvContent)
        } else {
            tvContent.autoLinkMask = 0
        }
    }

    private var haveNotLoadImage = true
    /**
     * In detail mode every item is visible; in summary mode only index 0 is. An image row swaps
     * the placeholder text for the picture in detail mode.
     */
    fun updateLayoutForDetail(isDetail: Boolean) {
        contentView.visibility = if (isDetail || index == 0) {
            VISIBLE
        } else {
            GONE
        }
        if (isImage) {
            tvContent.visibility = if (isDetail) GONE else VISIBLE
            ivImage.visibility = if (isDetail) VISIBLE else GONE
            // The image is requested only the first time detail mode is shown, and the request is
            // posted to the view's message queue.
            if (isDetail && haveNotLoadImage) {
                ivImage.post {
                    val options = RequestOptions()
                            .placeholder(failedDrawable)
                            .error(failedDrawable)
                    Glide.with(context).asBitmap().load(imgUrl).apply(options).into(ivImage)
                }
                haveNotLoadImage = false
            }
        }
        // Only the first item changes its styling between modes.
        if (index != 0) return
        tvUserName.visibility = if (isDetail) VISIBLE else GONE
        tvCancelSticky.visibility = if (isDetail && canCancel) VISIBLE else GONE
        when {
            // currentMessage is set by initValue, so this branch requires initValue to have been
            // called.
            currentMessage!!.messageType == LPConstants.MessageType.Reward -> {
                tvContent.text = stickyItemListener?.onGetRewardText(currentMessage!!, tvContent)
            }
            else -> {
                tvContent.text = stickyItemListener?.onGetMixText(if (isDetail) detailContent else detailPrefix + detailContent, tvContent)
            }
        }
        tvContent.background = if (isDetail) ContextCompat.getDrawable(context, R.drawable.item_pad_chat_text_gray_bg) else null
        // Detail mode uses 8dp padding with a grey background; summary mode uses 2dp and no
        // background.
        val contentPadding = if (isDetail) 8.getDp() else 2.getDp()
        tvContent.setPadding(contentPadding, contentPadding, contentPadding, contentPadding)

        if (!isDetail) {// 摘要时(计算是否显示更多)
            // The line count is known only after layout, so shortening the text is left to
            // onGlobalLayout.
            tvContent.viewTreeObserver.addOnGlobalLayoutListener(this)
            setStickyCount(count)
        } else {
            tvCount.visibility = GONE
        }
        // Links are active only in detail mode.
        updateContentLinkEnable(isDetail)
    }

    lateinit var contentView: View

    /**
     * This block runs after the property initializers above it, so failedDrawable already exists
     * when renderView runs.
     */
    init {
        contentView = renderView()
    }

    override fun onDetachedFromWindow() {
        // Removes the layout listener in case the row is detached before a layout pass runs.
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        // Nothing changes without a listener, but the layout listener is still removed afterwards.
        stickyItemListener?.apply {
            tvContent.text =
                    if (currentMessage?.messageType == LPConstants.MessageType.Reward) SpannableStringBuilder(detailPrefix).append(stickyItemListener?.onGetRewardText(currentMessage!!, tvContent))
                    else if (tvContent.lineCount > maxLine) {
                        var showText: CharSequence = detailPrefix + detailContent
                        val lineEndIndex = tvContent.layout.getLineEnd(maxLine - 1)
                        val end = if (showText[lineEndIndex - 1] == '\n') {
                            lineEndIndex - 1
                        } else {
                            lineEndIndex - 3
                        }
                        showText = showText.subSequence(0, end).toString()
                        stickyItemListener?.onGetMixText("$showText...", tvContent)
                    } else {
                        stickyItemListener?.onGetMixText(detailPrefix + detailContent, tvContent)
                    }
        }

        // Removed after one run, so changing the text here does not start the work again on the
        // next layout.
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * The host supplies the styled text for normal and reward messages, and handles taps on the
     * content and on the cancel label.
     */
    interface StickyItemListener {
        fun onContentClick()

        fun onCancelSticky()

        fun onGetMixText(src: CharSequence, textView: TextView): SpannableStringBuilder

        fun onGetRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder
    }
}
