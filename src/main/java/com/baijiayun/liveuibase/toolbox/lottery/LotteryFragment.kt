/*
 * Shows the lottery result panel. If the current user won, it also collects a name, phone and
 * address and submits them. setResultModel supplies the result before the view is built.
 * onViewCreated then checks whether the current user's number appears in hitList: non-winners
 * start in STATE_EMPTY, while winners get an edit layout and a winner-list layout added to
 * lotteryContentLayout and start in STATE_EDIT. The status field drives the flow: the submit
 * button's click handler branches on it, and switchStatePage rebuilds content, icons and D-pad
 * focus links for the new state. Every dismissal goes out through
 * routerViewModel.actionDismissLottery.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.kt.isMobileNumber
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.widgets.SimpleTextWatcher
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.baijiayun.liveuibase.widgets.focus.FocusConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Runs the same panel in touch and TV mode. In TV mode, navigation relies on the explicit
 * nextFocus links and key listeners set in switchStatePage.
 */
class LotteryFragment : BasePadFragment() {

    /**
     * Stays null until setResultModel is called. While null, the winner check finds no match, so
     * the user is shown the empty state, and STATE_DONE renders the no-result text.
     */
    private var lpLotteryResultModel: LPLotteryResultModel? = null

    /**
     * Transitions: EMPTY goes to DONE on a button press, EDIT goes to DONE on a successful submit,
     * EDIT and LIST swap through tvWinList and the button, and DONE dismisses on a button press.
     */
    private var STATE_EMPTY = 0
    private val STATE_EDIT = 1
    private val STATE_LIST = 2
    private val STATE_DONE = 3

    /**
     * onViewCreated always overwrites this initial value, because both of its branches assign
     * status before calling switchStatePage.
     */
    private var status = STATE_EMPTY

    /**
     * Kept so onDestroyView can dispose a pending submission. Otherwise the success callback could
     * run switchStatePage, which needs requireView, after the view is gone.
     */
    private var submitDisposable: Disposable? = null

    /**
     * Both layouts are only inflated for winners. For other users they stay null, and the safe
     * calls on them in switchStatePage do nothing.
     */
    private var editLayout: View? = null
    private var listLayout: View? = null
    /**
     * This match-parent instance is passed to the addView calls that fill lotteryContentLayout,
     * except the winner list, which gets its own params.
     */
    private val contentLayoutParams by lazy {
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LPLogger.d("抽奖页面")
        super.onViewCreated(view, savedInstanceState)
        // Consumes touches that reach the root view itself, so taps on empty panel space are not
        // passed on to views behind the fragment.
        view.setOnTouchListener { _, _ ->
            return@setOnTouchListener true

        }

        // Gives the panel focus and a focus-highlight background, so D-pad users start on the
        // panel and handleBackKey can tell whether focus is on the root.
        view.requestFocus(View.FOCUS_FORWARD)
        view.background = getCommonFocusableDrawable(0)

        // In TV mode the close icon is hidden, because the back key closes the panel through
        // handleBackKey. In touch mode the submit button is made non-focusable, so a single tap
        // clicks it instead of first taking focus.
        if (routerViewModel.isTvMode) {
            requireView().findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        } else {
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).isFocusableInTouchMode = false
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).isFocusable = false
        }

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { closePage() }
        requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).setOnClickListener {
            // The same button advances every state, and the icon set in switchStatePage shows what
            // the next press will do.
            when (status) {
                STATE_EMPTY -> {
                    status = STATE_DONE
                    switchStatePage()
                }
                STATE_DONE -> {
                    routerViewModel.actionDismissLottery.value = Unit
                }
                STATE_EDIT -> {
                    // When validation fails, checkEditContent has already written the warnings, so
                    // nothing else is needed here.
                    if (checkEditContent()) {
                        submit()
                    }
                }
                STATE_LIST -> {
                    status = STATE_EDIT
                    switchStatePage()
                }
            }
        }

        // Compares the current user's number with each winner's number. return@forEach only ends
        // the current lambda call, but once the flag is set it is never cleared. A null
        // currentUser gives a null number on the left side.
        var isWinner = false
        lpLotteryResultModel?.let { model ->
            model.hitList.forEach { user ->
                if (routerViewModel.liveRoom.currentUser?.number == user.number) {
                    isWinner = true
                    return@forEach
                }
            }
        }

        if (!isWinner) {
            status = STATE_EMPTY
            switchStatePage()
        } else {
            // Inflating against lotteryContentLayout with attachToRoot false lets the XML root use
            // the parent's layout-param type, and addView then attaches it explicitly.
            editLayout = LayoutInflater.from(context).inflate(R.layout.bjy_layout_lottery_content_edit, requireView().findViewById(R.id.lotteryContentLayout), false)
            requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).addView(editLayout, contentLayoutParams)
            editLayout?.let {
                it.findViewById<EditText>(R.id.etPhone).addTextChangedListener(phoneWatcher)
                it.findViewById<EditText>(R.id.etUserName).addTextChangedListener(nameWatcher)
                it.findViewById<TextView>(R.id.tvWinList).setOnClickListener {
                    status = STATE_LIST
                    switchStatePage()
                }
                it.findViewById<TextView>(R.id.tvWinList).background = if (routerViewModel.isTvMode) getCommonFocusableDrawable(0) else null
            }

            // The list is added after the edit layout, so it starts on top. The STATE_EDIT switch
            // below brings the edit layout forward and hides the list.
            listLayout = LayoutInflater.from(context).inflate(R.layout.bjy_layout_lottery_content, requireView().findViewById(R.id.lotteryContentLayout), false)
            requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).addView(listLayout, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

            // Adds one row per winner. Every row shows that winner's name next to the same
            // lotteryName, so three winners give three rows with identical gift text.
            lpLotteryResultModel?.let { model ->
                model.hitList.forEach { user ->
                    val userView = View.inflate(context, R.layout.bjy_item_lottery, null)
                    userView.findViewById<TextView>(R.id.tvUserName).text = user.name
                    userView.findViewById<TextView>(R.id.tvGiftName).text = model.lotteryName
                    listLayout?.findViewById<LinearLayout>(R.id.llContainer)?.addView(userView)
                }

            }

            // Winners still filling in the form see the edit tip. STATE_DONE rebuilds the list
            // with the finish tip instead.
            listLayout?.findViewById<TextView>(R.id.tvLotteryTip)?.text = getString(R.string.live_lottery_bless_edit_tip)
            status = STATE_EDIT
            switchStatePage()
        }
    }

    /**
     * Leaving EMPTY or DONE needs no confirmation because nothing is left unsaved. From EDIT or
     * LIST a dialog asks first, and its negative button takes focus so a D-pad confirm press does
     * not close the panel by accident.
     */
    private fun closePage() {
        if (status == STATE_EMPTY || status == STATE_DONE) {
            routerViewModel.actionDismissLottery.value = Unit
        } else if (status == STATE_EDIT || status == STATE_LIST) {
            ThemeMaterialDialogBuilder(requireContext())
                    .content(getString(R.string.live_close_not_edit_warn))
                    .positiveText(getString(R.string.live_confirm))
                    .negativeText(getString(R.string.base_cancel))
                    .negativeFocus(true)
                    .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color))
                    .onPositive { materialDialog, _ ->
                        materialDialog.dismiss()
                        routerViewModel.actionDismissLottery.value = Unit
                    }
                    .onNegative { materialDialog, _ ->
                        materialDialog.dismiss()
                    }
                    .canceledOnTouchOutside(true)
                    .build()
                    .show()
        }
    }

    /**
     * Acts only on ACTION_DOWN and only on keys that BaseWindow.KEY_EVENT_ACTIONS maps to BACK,
     * consuming those. Every other key returns false, so typing and default focus movement in the
     * child still work.
     */
    private fun handleChildKeyEvent(v: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            BaseWindow.KEY_EVENT_ACTIONS.get(keyCode)?.let {
                if (it == BaseWindow.KeyEventSymbolize.BACK) {
                    handleBackKey()
                    return true
                }
            }
        }
        return false
    }

    /**
     * A first back press from a child field only moves focus to the root. A second press, with the
     * root focused, runs closePage, which asks for confirmation in EDIT and LIST.
     */
    override fun handleBackKey() {
        super.handleBackKey()
        if (view?.isFocused == true) {
            closePage()
        } else {
            view?.requestFocus()
        }
    }

    /**
     * Applies the UI for the current status. Callers set status first and then call this, and the
     * state's branch plus the button key listener are applied each time.
     */
    private fun switchStatePage() {
        if (status == STATE_EDIT) {
            editLayout?.let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.requestFocus(View.FOCUS_FORWARD)
                // Pointing a direction at the view itself stops focus leaving in that direction.
                // Left stays put on every field, right from each field jumps to tvWinList, and up
                // from tvWinList returns to etAddress.
                it.findViewById<EditText>(R.id.etUserName).nextFocusUpId = it.findViewById<EditText>(R.id.etUserName).id
                it.findViewById<EditText>(R.id.etUserName).nextFocusLeftId = it.findViewById<EditText>(R.id.etUserName).id
                it.findViewById<EditText>(R.id.etUserName).nextFocusRightId = it.findViewById<TextView>(R.id.tvWinList).id

                it.findViewById<EditText>(R.id.etPhone).nextFocusLeftId = it.findViewById<EditText>(R.id.etPhone).id
                it.findViewById<EditText>(R.id.etPhone).nextFocusRightId = it.findViewById<TextView>(R.id.tvWinList).id

                it.findViewById<EditText>(R.id.etAddress).nextFocusLeftId = it.findViewById<EditText>(R.id.etAddress).id
                it.findViewById<EditText>(R.id.etAddress).nextFocusRightId = it.findViewById<TextView>(R.id.tvWinList).id
                it.findViewById<TextView>(R.id.tvWinList).nextFocusLeftId = it.findViewById<TextView>(R.id.tvWinList).id
                it.findViewById<TextView>(R.id.tvWinList).nextFocusRightId = it.findViewById<TextView>(R.id.tvWinList).id
                it.findViewById<TextView>(R.id.tvWinList).nextFocusUpId = it.findViewById<EditText>(R.id.etAddress).id


                // Routes the back key from every focusable child through handleChildKeyEvent,
                // because an EditText with focus would otherwise receive it first.
                it.findViewById<EditText>(R.id.etUserName).setOnKeyListener { v, keyCode, event ->
                    return@setOnKeyListener handleChildKeyEvent(v, keyCode, event)
                }
                it.findViewById<EditText>(R.id.etPhone).setOnKeyListener { v, keyCode, event ->
                    return@setOnKeyListener handleChildKeyEvent(v, keyCode, event)
                }
                it.findViewById<EditText>(R.id.etAddress).setOnKeyListener { v, keyCode, event ->
                    return@setOnKeyListener handleChildKeyEvent(v, keyCode, event)
                }

                it.findViewById<TextView>(R.id.tvWinList).setOnKeyListener { v, keyCode, event ->
                    return@setOnKeyListener handleChildKeyEvent(v, keyCode, event)
                }

            }
            // Down from the last field or from tvWinList reaches the submit button. From the
            // button, up returns to etAddress, right goes to tvWinList, and down and left stay on
            // the button.
            editLayout?.findViewById<EditText>(R.id.etAddress)?.nextFocusDownId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            editLayout?.findViewById<TextView>(R.id.tvWinList)?.nextFocusDownId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id

            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusUpId = editLayout?.findViewById<EditText>(R.id.etAddress)?.id ?: 0
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusDownId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusLeftId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusRightId = editLayout?.findViewById<TextView>(R.id.tvWinList)?.id ?: 0
            listLayout?.visibility = View.GONE
            // The submit icon signals that the next press validates and sends the form.
            requireView().findViewById<ImageView>(R.id.ivSubmit).setImageResource(R.drawable.bjy_ic_text_submit)
        } else if (status == STATE_LIST) {
            // The list is read-only, so the button gets focus, all four of its directions point
            // back to itself, and its icon changes to edit-info because the next press returns to
            // STATE_EDIT.
            listLayout?.visibility = View.VISIBLE
            listLayout?.bringToFront()
            editLayout?.visibility = View.GONE
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).requestFocus()
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusUpId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusDownId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusLeftId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusRightId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<ImageView>(R.id.ivSubmit).setImageResource(R.drawable.bjy_ic_text_edit_info)

            requireView().findViewById<ImageView>(R.id.ivLotteryHeader).setImageResource(R.drawable.bjy_ic_lottery_result)

        } else if (status == STATE_DONE) {
            // Clears lotteryContentLayout completely, which also detaches the edit and list
            // layouts. It then builds fresh content: a winner list when hitList is non-empty,
            // otherwise two text views. A null model counts as size 0.
            val size = lpLotteryResultModel?.hitList?.size ?: 0
            requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).removeAllViews()
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusUpId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusDownId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusLeftId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusRightId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id

            if (size > 0) {
                val contentLayout = LayoutInflater.from(context).inflate(R.layout.bjy_layout_lottery_content, requireView().findViewById(R.id.lotteryContentLayout), false)
                requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).addView(contentLayout, contentLayoutParams)
                lpLotteryResultModel?.let { model ->
                    model.hitList.forEach { user ->
                        val userView = View.inflate(context, R.layout.bjy_item_lottery, null)
                        userView.findViewById<TextView>(R.id.tvUserName).text = user.name
                        userView.findViewById<TextView>(R.id.tvGiftName).text = model.lotteryName
                        contentLayout.findViewById<LinearLayout>(R.id.llContainer).addView(userView)
                    }

                }
                // Same row-building as for winners in onViewCreated, but the tip now confirms that
                // the information was submitted.
                contentLayout.findViewById<TextView>(R.id.tvLotteryTip).text = getString(R.string.live_lottery_bless_edit_finish_tip)
            } else {
                // The title is constrained on all four sides to the parent, so it sits centred.
                // The tip below is pinned only to the top with a 16dp margin, so it sits near the
                // top edge rather than overlapping the centred title.
                val tvTitle = TextView(context)
                tvTitle.textSize = 12f
                tvTitle.text = getString(R.string.live_lottery_no_result)
                tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.live_lottery_text_color))
                requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).addView(tvTitle, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                })

                val tvTip = TextView(context)
                tvTip.textSize = 12f
                tvTip.text = getString(R.string.live_lottery_bless_edit_finish_tip)
                tvTip.gravity = Gravity.CENTER
                tvTip.setTextColor(ContextCompat.getColor(requireContext(), R.color.live_lottery_text_color))
                requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).addView(tvTip, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.topMargin = getDp(16)
                })
            }

            // From here the button press dismisses the panel, matching the finish icon.
            requireView().findViewById<ImageView>(R.id.ivSubmit).setImageResource(R.drawable.bjy_ic_text_finish)
            requireView().findViewById<ImageView>(R.id.ivLotteryHeader).setImageResource(R.drawable.bjy_ic_lottery_result)
        } else if (status == STATE_EMPTY) {
            // The button is the only focus target, so each direction points back to itself.
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusUpId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusDownId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusLeftId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).nextFocusRightId = requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).id
            requireView().findViewById<ImageView>(R.id.ivLotteryHeader).setImageResource(R.drawable.bjy_ic_so_sorry)
            requireView().findViewById<ImageView>(R.id.ivSubmit).setImageResource(R.drawable.bjy_ic_text_result)

            // Shrinks the container to 235dp and places the header and close icon from that
            // height: header bottom margin 235 − 38 = 197dp, close icon bottom margin 235 − 16 =
            // 219dp.
            val height = getDp(235)
            requireView().findViewById<ConstraintLayout>(R.id.layoutContainer).layoutParams.height = height
            val iv = requireView().findViewById<ImageView>(R.id.ivLotteryHeader).layoutParams as ConstraintLayout.LayoutParams
            iv.bottomMargin = height - getDp(38)
            val ivc = requireView().findViewById<ImageView>(R.id.ivClose).layoutParams as ConstraintLayout.LayoutParams
            ivc.bottomMargin = height - getDp(16)
            // Replaces anything already in lotteryContentLayout with the empty-result layout.
            // Pressing the button from here switches to STATE_DONE.
            val emptyLayout = LayoutInflater.from(context).inflate(R.layout.bjy_layout_lottery_empty, requireView().findViewById(R.id.lotteryContentLayout), false)
            requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).removeAllViews()
            requireView().findViewById<ConstraintLayout>(R.id.lotteryContentLayout).addView(emptyLayout, contentLayoutParams)
        }

        // Set again on every state change. The new listener replaces the previous one, so the
        // button always forwards back presses to handleChildKeyEvent.
        requireView().findViewById<FocusConstraintLayout>(R.id.btnSubmit).setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener handleChildKeyEvent(v, keyCode, event)
        }
    }

    /**
     * Reports the fragment as focusable, which fits the root focus request and focus-highlight
     * background set up in onViewCreated.
     */
    override fun isFocusable(): Boolean {
        return true
    }

    /**
     * Must be called before the view is created, because the winner check and the edit-mode list
     * read the model only in onViewCreated. A later call affects only STATE_DONE rendering and
     * submit.
     */
    fun setResultModel(lpLotteryResultModel: LPLotteryResultModel) {
        this.lpLotteryResultModel = lpLotteryResultModel
    }

    /**
     * Sends the model's beginTime with the three field values. The address is sent as typed, since
     * checkEditContent never checks it. Results are observed on the main thread because the
     * success path updates views. On error the failure is only logged and status stays STATE_EDIT,
     * so the user can press submit again. A null model sends nothing.
     */
    private fun submit() {
        val etUserName = requireView().findViewById<EditText>(R.id.etUserName)
        val etPhone = requireView().findViewById<EditText>(R.id.etPhone)
        lpLotteryResultModel?.let {
            submitDisposable = routerViewModel.liveRoom.toolBoxVM
                    .sendLotteryResult(it.beginTime, etUserName.text.toString(),
                            etPhone.text.toString(), requireView().findViewById<EditText>(R.id.etAddress).text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        status = STATE_DONE
                        switchStatePage()
                    }, { e ->
                        LPLogger.d("lottery submit error: " + e.message)
                    })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_fragment_lottery
    }


    /**
     * Clears the name warning on any edit, so a warning from a failed check disappears as soon as
     * the user changes the field.
     */
    private val nameWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            requireView().findViewById<TextView>(R.id.tvUserNameWarn)?.let {
                it.text = ""
            }
        }
    }

    /**
     * Clears the phone warning the same way as nameWatcher, so the next checkEditContent starts
     * from an empty label.
     */
    private val phoneWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            requireView().findViewById<TextView>(R.id.tvPhoneWarn)?.let {
                it.text = ""
            }
        }
    }

    /**
     * 编辑内容检查
     */
    private fun checkEditContent(): Boolean {
        // Uses the warning labels as the result: each failed rule writes text, and the method
        // returns true only when both labels are empty. For example, a filled name with phone
        // "123" that isMobileNumber rejects gets the error tip and returns false. An empty name
        // and an empty phone get two warnings.
        val etUserName = requireView().findViewById<EditText>(R.id.etUserName)
        val etPhone = requireView().findViewById<EditText>(R.id.etPhone)
        val tvUserNameWarn = requireView().findViewById<TextView>(R.id.tvUserNameWarn)
        val tvPhoneWarn = requireView().findViewById<TextView>(R.id.tvPhoneWarn)

        if (etUserName.text.toString().isEmpty()) {
            tvUserNameWarn.text = getString(R.string.live_name_edit_tip)
        }

        if (etPhone.text.toString().isEmpty()) {
            tvPhoneWarn.text = getString(R.string.live_phone_edit_tip)
        } else if (!etPhone.text.toString().isMobileNumber()) {
            tvPhoneWarn.text = getString(R.string.live_edit_error_tip)
        }

        return tvPhoneWarn.text.isEmpty() && tvUserNameWarn.text.isEmpty()
    }

    /**
     * Disposes the pending submission before the base teardown, so its success callback cannot
     * switch pages on a destroyed view. It then detaches the two watchers.
     */
    override fun onDestroyView() {
        submitDisposable?.dispose()
        submitDisposable = null
        super.onDestroyView()
        requireView().findViewById<EditText>(R.id.etPhone)?.removeTextChangedListener(phoneWatcher)
        requireView().findViewById<EditText>(R.id.etUserName)?.removeTextChangedListener(nameWatcher)
    }
}
