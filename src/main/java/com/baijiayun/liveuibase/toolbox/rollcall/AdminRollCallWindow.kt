package com.baijiayun.liveuibase.toolbox.rollcall

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livebase.widgets.view.StateTextView
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.rollCallStatus
import io.reactivex.android.schedulers.AndroidSchedulers

class AdminRollCallWindow(context: Context) : BaseWindow(context) {

    private val checkedTextColor: Int by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(context,
                R.attr.base_theme_dialog_positive_text_color)
    }
    private val unCheckedTextColor: Int by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(context,
                R.attr.base_theme_window_main_text_color)
    }
    private val checkedDrawable: Drawable by lazy {
        DrawableBuilder().cornerRadius(context.resources.getDimensionPixelSize(
                R.dimen.bjy_base_common_bg_radius))
                .solidColor(
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(context,
                                R.attr.base_theme_live_product_color))
                .build()
    }
    private val unCheckedDrawable: Drawable by lazy {
        DrawableBuilder()
                .cornerRadius(context.resources.getDimensionPixelSize(
                        R.dimen.bjy_base_common_bg_radius))
                .strokeColor(ContextCompat.getColor(context, R.color.base_divider_line_other))
                .strokeWidth(2)
                .build()
    }
    private val unSelectDrawable by lazy {
        val radius = context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
        DrawableBuilder()
                .cornerRadii(radius, radius, 0, 0)
                .strokeColor(ContextCompat.getColor(context, R.color.base_divider_line_other))
                .strokeWidth(2)
                .build()
    }
    private val selectDrawable by lazy {
        val radius = context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
        DrawableBuilder()
                .cornerRadii(radius, radius, 0, 0)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .build()
    }
    private val emptyView by lazy {
        ConstraintLayout(context).run {
            val img = ImageView(context).apply {
                id = View.generateViewId()
                setImageResource(R.drawable.base_ic_rollcall_empty)
            }
            val text = TextView(context).apply {
                id = View.generateViewId()
                text = getString(R.string.base_live_no_data)
                setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color))
            }
            addView(img, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = text.id
                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            })
            addView(text, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = img.id
            })
            this
        }
    }

    private val container by lazy {
        view.findViewById<LinearLayout>(R.id.ll_user_container)
    }

    var duration = 0
    private var selectResultIndex = 0
    private var checkedIndex = 0
    private var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null


    override fun onCreateView(context: Context?): View {
        setNeedShowShadow(true)
        val view = View.inflate(context, R.layout.uibase_dialog_roll_call_admin, null)
        allowTouch = true
        if (DisplayUtils.isPortrait(context)) {
            view.background = DrawableBuilder()
                    .rectangle()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                    .cornerRadii(getDp(12), getDp(12), 0, 0)
                    .build()
        } else {
            view.background = DrawableBuilder()
                    .rectangle()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                    .cornerRadius(this.context.resources.getDimensionPixelSize(
                            R.dimen.bjy_base_common_bg_radius))
                    .build()
        }
        return view

    }

    fun init() {
        `$`.id(R.id.iv_close).view<AppCompatImageView>().setOnClickListener {
            routerListener?.onDismissRollCall(true)
        }
        showRollCallState(rollCallStatus, duration)
        routerListener?.liveRoom?.toolBoxVM?.let { vm ->
            compositeDisposable.add(vm.observableOfRollCallCountDown.observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (rollCallStatus == RollCallStatus.Going) setRollCallCountDown(it) else {
                    rollCallStatus = RollCallStatus.Going
                    showRollCallState(rollCallStatus, it)
                }
            })
            compositeDisposable.add(vm.observableOfRollCallResult.observeOn(AndroidSchedulers.mainThread()).subscribe {
                setRollCallResultModel(it)
                rollCallStatus = RollCallStatus.End
                showRollCallState(rollCallStatus)
            })
        }
    }

    fun setRollCallResultModel(rollCallResultModel: LPRoomRollCallResultModel?) {
        this.lpRoomRollCallResultModel = rollCallResultModel
    }

    fun setRouterListener(routerListener: RouterListener) {
        this.routerListener = routerListener
    }


    /**
     * 展示点名的不同状态
     */
    fun showRollCallState(status: RollCallStatus?, duration: Int = 0) {
        container.removeAllViews()
        when (status) {
            RollCallStatus.None, RollCallStatus.Start -> {
                val view = View.inflate(container.context, R.layout.uibase_layout_roll_call_start,
                        null)
                container.addView(view)
                setDefaultStyle(view)
                view.findViewById<TextView>(R.id.tv_10s).setOnClickListener {
                    clickRollCallTime(view, 0)
                }
                view.findViewById<TextView>(R.id.tv_20s).setOnClickListener {
                    clickRollCallTime(view, 1)
                }
                view.findViewById<TextView>(R.id.tv_30s).setOnClickListener {
                    clickRollCallTime(view, 2)
                }
                view.findViewById<TextView>(R.id.tv_60s).setOnClickListener {
                    clickRollCallTime(view, 3)
                }
                view.findViewById<StateTextView>(R.id.tv_confirm).setOnClickListener {
                    routerListener?.liveRoom?.toolBoxVM?.startRollCall(getRollCallTime())
                }
            }

            RollCallStatus.Going -> {
                val view = View.inflate(container.context, R.layout.uibase_layout_roll_call_going,
                        null)
                container.addView(view)
                val spannableString = SpannableString(getString(R.string.base_live_roll_call_count_down_result,
                        duration))
                val end = if (duration >= 10) 2 else 1
                spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(container.context, R.color.base_warning_color)),
                        0,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.findViewById<TextView>(R.id.tv_countdown_tip).text = spannableString
            }

            RollCallStatus.CoolDown, RollCallStatus.End -> {
                if (lpRoomRollCallResultModel == null) {
                    rollCallStatus = RollCallStatus.Start
                    showRollCallState(rollCallStatus)
                    return
                }
                selectResultIndex = 0 // 点名状态切换 默认*未签到 被选中
                val view = View.inflate(container.context,
                        R.layout.uibase_layout_roll_call_result, null)
                val ackCount = lpRoomRollCallResultModel?.ackList?.size ?: 0
                val nackCount = lpRoomRollCallResultModel?.nackList?.size ?: 0

                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).text =
                        getString(R.string.base_live_roll_call_result_answer_count,
                                ackCount)
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).text =
                        getString(R.string.base_live_roll_call_result_not_answer_count,
                                nackCount)
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = unSelectDrawable
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(checkedTextColor)
                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(unCheckedTextColor)

                var nAckUserView: ViewGroup? = null
                var ackUserView: ViewGroup? = null
                var emptyView: ViewGroup? = null
                // 撤回倒计时 >0 时按钮不可用并显示倒计时 =0 时与结束点名一致 展示 再次发起点名
                if (status == RollCallStatus.CoolDown && duration != 0) {
                    view.findViewById<StateTextView>(R.id.tv_roll_call)
                            .text = getString(R.string.base_live_roll_call_again_count_down,
                                    duration)
                    view.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled = false
                } else {
                    view.findViewById<StateTextView>(R.id.tv_roll_call).text =
                            getString(R.string.base_live_roll_call_again)
                    view.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled = true
                }
                view.findViewById<StateTextView>(R.id.tv_roll_call).setOnClickListener {
                    rollCallStatus = RollCallStatus.Start
                    showRollCallState(RollCallStatus.Start)
                }
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setOnClickListener {
                    if (selectResultIndex == 0) return@setOnClickListener
                    selectResultIndex = 0
                    view.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                    view.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = unSelectDrawable
                    view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(
                            checkedTextColor)
                    view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(
                            unCheckedTextColor)
                    if (nAckUserView != null) {
                        nAckUserView?.visibility = View.VISIBLE
                        ackUserView?.visibility = View.GONE
                        emptyView?.visibility = View.GONE
                    } else {
                        ackUserView?.visibility = View.GONE
                        nAckUserView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }

                }
                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setOnClickListener {
                    if (selectResultIndex == 1) return@setOnClickListener
                    selectResultIndex = 1
                    view.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = selectDrawable
                    view.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = unSelectDrawable
                    view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(
                            unCheckedTextColor)
                    view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(
                            checkedTextColor)
                    if (ackUserView != null) {
                        nAckUserView?.visibility = View.GONE
                        ackUserView?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                    } else {
                        nAckUserView?.visibility = View.GONE
                        ackUserView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
                // 针对 列表的异常判断 比如 用户数据为空
                if (nackCount == 0 && ackCount == 0) {
                    container.addView(view)
                    view.post {
                        context ?: return@post
                        emptyView = addEmptyList(view.findViewById(R.id.ll_user_container))
                    }
                } else {
                    val viewHeight = when {
                        DisplayUtils.isPortrait(context) -> getDp(300)
                        DisplayUtils.isPad(container.context) -> (DisplayUtils.getScreenHeightPixels(
                                container.context) * 450.0 / 768).toInt()
                        else -> DisplayUtils.getScreenHeightPixels(container.context) - getDp(100)
                    }
                    container.addView(view, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            viewHeight
                    ))

                    view.post {
                        context ?: return@post
                        emptyView = addEmptyList(view.findViewById(R.id.ll_user_container))
                        if (nAckUserView != null) {
                            nAckUserView?.visibility = View.VISIBLE
                            ackUserView?.visibility = View.GONE
                            emptyView?.visibility = View.GONE
                        } else {
                            ackUserView?.visibility = View.GONE
                            nAckUserView?.visibility = View.GONE
                            emptyView?.visibility = View.VISIBLE
                        }
                    }
                    nAckUserView = addUserList(lpRoomRollCallResultModel!!.nackList)?.also {
                        view.findViewById<LinearLayout>(R.id.ll_user_container)
                                .addView(
                                        it,
                                        LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                )
                    }
                    ackUserView = addUserList(lpRoomRollCallResultModel!!.ackList)?.also {
                        view.findViewById<LinearLayout>(R.id.ll_user_container)
                                .addView(
                                        it,
                                        LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                )
                    }
                }
            }

            else -> {}
        }


    }

    private fun addEmptyList(layout: ViewGroup): ViewGroup {
        val logicWidth = LinearLayout.LayoutParams.MATCH_PARENT
        val logicHeight = if (DisplayUtils.isPortrait(context)) {
            if ((layout.parent as ViewGroup).measuredHeight < getDp(120f).toInt()) {
                getDp(120f).toInt()
            } else {
                (layout.parent as ViewGroup).measuredHeight
            }
        } else {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }
        val params = LinearLayout.LayoutParams(logicWidth, logicHeight).apply {
            gravity = Gravity.CENTER
        }
        removeViewFromParent(emptyView)
        layout.addView(emptyView, params)
        return emptyView
    }

    private fun removeViewFromParent(view: View) {
        (view.parent ?: return).apply {
            (this as ViewGroup).removeView(view)
        }
    }


    private fun addUserList(lpRoomRollCallResultModel: List<LPRoomRollCallResultModel.User>):
            ViewGroup? {
        if (lpRoomRollCallResultModel.isEmpty()) return null
        val logicWidth = LinearLayout.LayoutParams.MATCH_PARENT
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            lpRoomRollCallResultModel.forEach {
                val logicHeight = LinearLayout.LayoutParams.WRAP_CONTENT
                val textView = TextView(context).apply {
                    text = it.name
                    setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color))
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    setPadding(0, getDp(4), 0, getDp(4))
                }
                addView(textView, LinearLayout.LayoutParams(logicWidth, logicHeight))
            }
        }
    }


    /**
     * 设置点名结束倒计时
     */
    fun setRollCallCountDown(duration: Int, isRollCallStatusGoing: Boolean = true) {
        if (isRollCallStatusGoing) {
            val spannableString = SpannableString(getString(R.string.base_live_roll_call_count_down_result,
                    duration))
            val end = if (duration >= 10) 2 else 1
            spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(container.context, R.color.base_warning_color)),
                    0,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view?.findViewById<TextView>(R.id.tv_countdown_tip)?.text = spannableString
        } else if (duration == 0) { // 撤回点名倒计时 =0 时
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = true
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.text =
                    getString(R.string.base_live_roll_call_again)
        } else {// 撤回点名倒计时 >0 时
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = false
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.text =
                    getString(R.string.base_live_roll_call_again_count_down, duration)
        }
    }

    private fun clickRollCallTime(container: View, index: Int) {
        if (checkedIndex == index) return
        switchCheckedRollCallTime(checkedIndex, container, false)
        switchCheckedRollCallTime(index, container)
    }

    private fun setDefaultStyle(container: View) {
        switchCheckedRollCallTime(0, container, false)
        switchCheckedRollCallTime(1, container, false)
        switchCheckedRollCallTime(2, container, false)
        switchCheckedRollCallTime(3, container, false)
        switchCheckedRollCallTime(checkedIndex, container)
    }

    private fun getRollCallTime(): Int {
        var index = 10
        when (checkedIndex) {
            0 -> index = 10
            1 -> index = 20
            2 -> index = 30
            3 -> index = 60
        }
        return index
    }

    private fun switchCheckedRollCallTime(index: Int, container: View, checked: Boolean = true) {
        val textColor = if (checked) checkedTextColor else unCheckedTextColor
        val drawable = if (checked) checkedDrawable else unCheckedDrawable
        when (index) {
            0 -> {
                container.findViewById<TextView>(R.id.tv_10s).setTextColor(textColor)
                container.findViewById<TextView>(R.id.tv_10s).background = drawable
            }

            1 -> {
                container.findViewById<TextView>(R.id.tv_20s).setTextColor(textColor)
                container.findViewById<TextView>(R.id.tv_20s).background = drawable
            }

            2 -> {
                container.findViewById<TextView>(R.id.tv_30s).setTextColor(textColor)
                container.findViewById<TextView>(R.id.tv_30s).background = drawable
            }

            3 -> {
                container.findViewById<TextView>(R.id.tv_60s).setTextColor(textColor)
                container.findViewById<TextView>(R.id.tv_60s).background = drawable
            }
        }
        if (checked) {
            checkedIndex = index
            container.findViewById<TextView>(R.id.tv_roll_call_time).text =
                    getString(R.string.base_live_roll_call_count_down_setting, getRollCallTime())
        }
    }

    override fun onDestroy() {
        routerListener?.onDismissRollCall(true)
        super.onDestroy()
    }

}
