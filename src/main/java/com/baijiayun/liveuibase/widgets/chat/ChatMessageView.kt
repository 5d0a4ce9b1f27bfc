/*
 * Builds the bubble in code as a vertical LinearLayout. init adds, in order, the text, the
 * reference divider, the reference, the translation divider, the translation, and a right-aligned
 * row holding the spinner and the button; it then hides every optional part. The translate button
 * is shown only when translationEnabled is set. Its click shows the spinner and calls
 * onProgressListener, and addTranslateMessage later hides the spinner and reveals the text.
 * dispatchTouchEvent stores the raw down point, which the long-click listener passes to showMenu.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.livecore.models.imodels.IMessageModel

/**
 * A chat bubble: the message text, then the quoted (reference) message and the translation, each
 * under a divider line, and a "翻译" button that shows a spinner until the translation arrives.
 * A long press anywhere on the bubble asks the listener for the message menu at the touch point.
 */
class ChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * x and y are raw screen coordinates of the last down. parentView is this bubble, and this
     * view always passes isImage as false.
     */
    interface IChatMessageListener {
        fun showMenu(x: Int, y: Int, parentView: View, iMessageModel: IMessageModel, isImage: Boolean)
    }

    /**
     * textView and tvReference are public so callers set their text and spans; addReferenceMessage
     * only makes the reference visible.
     */
    val textView = newTextView()
    val tvReference = newTextView()
    private val tvTranslate = newTextView()
    private val referenceLine = newLine()
    private val translateLine = newLine()
    private val translateButton = newTextView().apply {
        text = "翻译"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }
    private val progressBar = ProgressBar(context).apply { visibility = View.GONE }

    /**
     * Spacing for the spans of the message and reference text.
     */
    val lineHeightSpan by lazy { TextLineHeightSpan(textView.paint.fontMetricsInt, getDp(4)) }

    /**
     * True while a translation is shown.
     */
    var isTranslate = false
        private set

    private var listener: IChatMessageListener? = null
    private var onProgressListener: (() -> Unit)? = null
    private var messageModel: IMessageModel? = null
    /**
     * False by default, so the button cannot appear until enableTranslation(true) is called.
     */
    private var translationEnabled = false
    /**
     * Raw screen coordinates of the most recent ACTION_DOWN on this bubble or any of its children.
     */
    private var touchX = 0
    private var touchY = 0

    init {
        orientation = VERTICAL
        val padding = getDp(8)
        setPadding(padding, padding, padding, padding)
        addView(textView)
        addView(referenceLine)
        addView(tvReference)
        addView(translateLine)
        addView(tvTranslate)
        val buttonRow = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
            addView(progressBar, LayoutParams(getDp(14), getDp(14)))
            addView(translateButton)
        }
        addView(buttonRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Starts collapsed, with only the message text and an empty, hidden button row.
        removeReference()
        removeTranslate()
        setTranslateButtonVisibility(false)
        // The button stays visible. The spinner runs until addTranslateMessage gets non-empty
        // text, removeTranslate is called, or the button is hidden.
        translateButton.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            onProgressListener?.invoke()
        }
        setOnLongClickListener {
            // Without a model, the long press is not consumed.
            val model = messageModel ?: return@setOnLongClickListener false
            listener?.showMenu(touchX, touchY, this, model, false)
            true
        }
    }

    /**
     * Every text view defaults to 14sp; the translate button overrides this with 12sp.
     */
    private fun newTextView() = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }

    private fun newLine() = View(context).apply {
        // A 1px divider with 4dp of space above and below it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
            topMargin = getDp(4)
            bottomMargin = getDp(4)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Recorded on every down before the children see it, so the menu point is right even
            // when a child handles the touch; dispatch is otherwise unchanged.
            touchX = ev.rawX.toInt()
            touchY = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setChatMessageListener(listener: IChatMessageListener) {
        this.listener = listener
    }

    fun setMessageModel(messageModel: IMessageModel) {
        this.messageModel = messageModel
    }

    /**
     * isMsgWall marks the bubble selected, so selector colours of its parts can tell a wall message.
     */
    fun setMessageContainerBackground(drawable: Drawable, isMsgWall: Boolean) {
        background = drawable
        isSelected = isMsgWall
    }

    fun setTextColor(color: Int) {
        // tvReference is not recoloured here and keeps its own colour.
        textView.setTextColor(color)
        tvTranslate.setTextColor(color)
        translateButton.setTextColor(color)
    }

    fun setDivideLineColor(color: Int) {
        referenceLine.setBackgroundColor(color)
        translateLine.setBackgroundColor(color)
    }

    fun enableTranslation(enable: Boolean) {
        translationEnabled = enable
        // Disabling hides the button and the spinner. Enabling shows nothing by itself, so
        // setTranslateButtonVisibility(true) must follow.
        if (!enable) setTranslateButtonVisibility(false)
    }

    /**
     * The button shows only while translation is enabled.
     */
    fun setTranslateButtonVisibility(visible: Boolean) {
        val show = visible && translationEnabled
        translateButton.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding the button also stops any running spinner.
        if (!show) progressBar.visibility = View.GONE
    }

    fun setOnProgressListener(listener: () -> Unit) {
        onProgressListener = listener
    }

    fun addReferenceMessage() {
        referenceLine.visibility = View.VISIBLE
        // Only visibility changes; the reference text must already be set on tvReference.
        tvReference.visibility = View.VISIBLE
    }

    fun removeReference() {
        // Clearing the text keeps a reused bubble from holding an old quote.
        tvReference.text = ""
        referenceLine.visibility = View.GONE
        tvReference.visibility = View.GONE
    }

    /**
     * Shows a translation; a null or empty one shows nothing.
     */
    fun addTranslateMessage(translation: String?) {
        // A null or empty result leaves the spinner running and isTranslate unchanged.
        if (translation.isNullOrEmpty()) return
        progressBar.visibility = View.GONE
        tvTranslate.text = translation
        translateLine.visibility = View.VISIBLE
        tvTranslate.visibility = View.VISIBLE
        isTranslate = true
    }

    fun removeTranslate() {
        // Resets all translation state, including the spinner and isTranslate.
        tvTranslate.text = ""
        translateLine.visibility = View.GONE
        tvTranslate.visibility = View.GONE
        progressBar.visibility = View.GONE
        isTranslate = false
    }
}
