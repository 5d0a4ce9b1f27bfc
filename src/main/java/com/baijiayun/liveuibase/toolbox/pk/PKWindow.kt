/*
 * Displays a two-person PK window in three phases: start, voting and result. Each call to
 * changeState stores the model, clears the container, stops any countdown and restores the vote
 * buttons to their defaults. It then checks that there are exactly two users and hands off to one
 * phase handler, which attaches one of three lazily inflated layouts. During voting, a one-second
 * timer rewrites the title, clicks send votes and adjust local counts, and changePKVoteCount
 * overwrites those counts from pushed updates. The close icon and the back key both call the
 * listener set through setOnCloseListener.
 */
package com.baijiayun.liveuibase.toolbox.pk

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.glide.Glide
import com.baijiayun.livebase.context.LPConstants.LPPKStatus
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPVoteUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkBinding
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkResultBinding
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkResultDrawBinding
import com.baijiayun.liveuibase.databinding.BjyBaseWindowPkBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class PKWindow(context: Context?) : BaseWindow(context) {
    private lateinit var rootBinding: BjyBaseWindowPkBinding
    /**
     * Called by the close icon and by handleBackKey; while it is null, neither of them does
     * anything beyond the base back handling.
     */
    private var closeListener : (()->Unit)? = null

    /**
     * Holds the countdown subscription. It is disposed on every reset and before a new timer
     * starts, so only one countdown writes the title at a time.
     */
    private var disposableOfTimer: Disposable? = null

    /**
     * Inflated once and reused for both the start and the vote phases. The vote buttons send their
     * outward focus moves to the same view id. A Back key-down on either button asks that view to
     * take focus backward, and the key counts as consumed only if the request succeeds. Other keys
     * return false, so default handling continues.
     */
    private val pkLayout: View by lazy {
        View.inflate(context, R.layout.bjy_base_layout_pk, null).also {
            BjyBaseLayoutPkBinding.bind(it).apply {
                leftVoteTv.nextFocusUpId = view.id
                leftVoteTv.nextFocusDownId = view.id
                leftVoteTv.nextFocusLeftId = view.id
                rightVoteTv.nextFocusUpId = view.id
                rightVoteTv.nextFocusDownId = view.id
                rightVoteTv.nextFocusRightId =  view.id
                leftVoteTv.setOnKeyListener { v, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        view.requestFocus(View.FOCUS_BACKWARD)
                    } else {
                        false
                    }
                }
                rightVoteTv.setOnKeyListener { v, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        view.requestFocus(View.FOCUS_BACKWARD)
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Binds the same inflated view a second time, so it reaches the same widgets the initializer
     * configured. Reading it forces pkLayout to inflate.
     */
    private val pkLayoutBinding: BjyBaseLayoutPkBinding by lazy { BjyBaseLayoutPkBinding.bind(pkLayout) }

    /**
     * The result layouts are only inflated when the end phase first needs them.
     */
    private val pkResultLayout: View by lazy { View.inflate(context, R.layout.bjy_base_layout_pk_result, null) }

    private val pkResultLayoutBinding: BjyBaseLayoutPkResultBinding by lazy {
        BjyBaseLayoutPkResultBinding.bind(pkResultLayout)
    }

    private val pkResultDrawLayout: View by lazy { View.inflate(context, R.layout.bjy_base_layout_pk_result_draw, null) }

    private val pkResultDrawLayoutBinding: BjyBaseLayoutPkResultDrawBinding by lazy {
        BjyBaseLayoutPkResultDrawBinding.bind(pkResultDrawLayout)
    }

    /**
     * The last model passed to changeState. changePKVoteCount reads its status to decide whether
     * to redraw the bar.
     */
    private var pkStatusModel: LPPKStatusModel? = null
    /**
     * These counts are seeded from the model in the vote phase, changed by local clicks and
     * replaced by changePKVoteCount. Each click adds one to the current value.
     */
    private var leftVoteCount = 0
    private var rightVoteCount = 0

    /**
     * The shadow and touch flags are set before the view is inflated. The close icon forwards to
     * closeListener, and the root gets a focusable background tinted with the theme window colour.
     */
    override fun onCreateView(context: Context): View {
        setNeedShowShadow(true)
        allowTouch = true
        return View.inflate(context, R.layout.bjy_base_window_pk, null).also {
            rootBinding = BjyBaseWindowPkBinding.bind(it).apply {
                windowCloseIv.setOnClickListener { closeListener?.invoke() }
            }
            it.background = getCommonFocusableDrawable(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_window_bg_color
                )
            )
        }
    }

    override fun onViewCreated(context: Context?) {
        super.onViewCreated(context)
        LPLogger.d("PK页面")
        // INVISIBLE keeps the icon's layout space. In TV mode the window is closed through
        // handleBackKey instead.
        if (isTvMode) {
            rootBinding.windowCloseIv.visibility = View.INVISIBLE
        }
    }

    /**
     * removeAllViews detaches the previous phase layout. The reused layouts are added again later,
     * and Android refuses to add a view that still has a parent. The title and the click listeners
     * are not reset here.
     */
    private fun resetPKLayoutStatus() {
        rootBinding.windowContainer.removeAllViews()
        RxUtils.dispose(disposableOfTimer)
        pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
        pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_vote)

        pkLayoutBinding.rightVoteTv.isSelected = false
        pkLayoutBinding.leftVoteTv.isSelected = false

        pkLayoutBinding.rightVoteTv.isEnabled = true
        pkLayoutBinding.leftVoteTv.isEnabled = true

        pkLayoutBinding.leftVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.rightVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.pkView.visibility = View.VISIBLE
    }

    /**
     * If the user list is null or does not hold exactly two entries, only the error is logged and
     * the container stays empty after the reset. Any status other than start or vote is treated as
     * the end phase.
     */
    fun changeState(pkStatusModel: LPPKStatusModel) {
        this.pkStatusModel = pkStatusModel
        resetPKLayoutStatus()
        if (pkStatusModel.userList == null || pkStatusModel.userList.size != 2) {
            LPLogger.e("userList count error")
        } else {
            when (pkStatusModel.status) {
                LPPKStatus.PK_START -> onPkStartStatus(pkStatusModel)
                LPPKStatus.PK_VOTE -> onPkVoteStatus(pkStatusModel)
                else -> onPkEndStatus(pkStatusModel)
            }
        }
    }

    /**
     * The start phase shows only the names and avatars; the vote buttons and the bar are hidden.
     */
    private fun onPkStartStatus(pkStatusModel: LPPKStatusModel) {
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk)
        rootBinding.windowContainer.addView(pkLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        pkLayoutBinding.leftVoteTv.visibility = View.GONE
        pkLayoutBinding.rightVoteTv.visibility = View.GONE
        pkLayoutBinding.pkView.visibility = View.GONE

        pkLayoutBinding.leftUsernameTv.text = pkStatusModel.userList[0].name
        pkLayoutBinding.rightUsernameTv.text = pkStatusModel.userList[1].name

        Glide.with(context).load(pkStatusModel.userList[0].avatar).into(pkLayoutBinding.leftAvatarIv)
        Glide.with(context).load(pkStatusModel.userList[1].avatar).into(pkLayoutBinding.rightAvatarIv)
    }

    /**
     * The base back handling runs first, then the close listener.
     */
    override fun handleBackKey() {
        super.handleBackKey()
        closeListener?.invoke()
    }

    private fun onPkVoteStatus(pkStatusModel: LPPKStatusModel) {
        // beginTime is compared against the clock in seconds. For example, duration 60, beginTime
        // 1000 and now 1015 s give 60 - 15 = 45. If the local clock is behind beginTime, elapsed
        // time is negative and the result is capped at duration.
        var remainTime = pkStatusModel.duration - (System.currentTimeMillis() / 1000 - pkStatusModel.beginTime)
        if (remainTime > pkStatusModel.duration.toLong()) {
            remainTime = pkStatusModel.duration.toLong()
        }
        // The title shows remainTime at once. The timer's first tick arrives a second later with
        // value 0, so it writes the same number again.
        startTimer(remainTime)
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_countdown, remainTime)
        rootBinding.windowContainer.addView(pkLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        pkLayoutBinding.leftVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.rightVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.pkView.visibility = View.VISIBLE

        val leftVoteUser = pkStatusModel.userList[0]
        val rightVoteUser = pkStatusModel.userList[1]

        Glide.with(context).load(leftVoteUser.avatar).into(pkLayoutBinding.leftAvatarIv)
        Glide.with(context).load(rightVoteUser.avatar).into(pkLayoutBinding.rightAvatarIv)

        pkLayoutBinding.leftUsernameTv.text = leftVoteUser.name
        pkLayoutBinding.rightUsernameTv.text = rightVoteUser.name

        leftVoteCount = leftVoteUser.voteCount.toInt()
        rightVoteCount = rightVoteUser.voteCount.toInt()
        pkLayoutBinding.pkView.setPKData(leftVoteUser.voteCount.toLong(), rightVoteUser.voteCount.toLong())

        // A user who is one of the two contestants gets both buttons disabled and unselected.
        if (routerListener.liveRoom?.currentUser?.number == leftVoteUser.number || routerListener.liveRoom?.currentUser?.number == rightVoteUser.number) {
            pkLayoutBinding.leftVoteTv.isSelected = false
            pkLayoutBinding.leftVoteTv.isEnabled = false
            pkLayoutBinding.rightVoteTv.isEnabled = false
            pkLayoutBinding.rightVoteTv.isSelected = false
        } else {
            // voteUserNumber is the side this user already voted for. That side is shown selected,
            // disabled and marked voted, while the other side stays clickable. If it matches
            // neither side, the defaults from the reset remain.
            if (TextUtils.equals(pkStatusModel.voteUserNumber, leftVoteUser.number)) {
                pkLayoutBinding.leftVoteTv.isSelected = true
                pkLayoutBinding.leftVoteTv.isEnabled = false
                pkLayoutBinding.rightVoteTv.isEnabled = true
                pkLayoutBinding.rightVoteTv.isSelected = false
                pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_voted)
                pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
            }
            if (TextUtils.equals(pkStatusModel.voteUserNumber, rightVoteUser.number)) {
                pkLayoutBinding.rightVoteTv.isSelected = true
                pkLayoutBinding.rightVoteTv.isEnabled = false
                pkLayoutBinding.leftVoteTv.isEnabled = true
                pkLayoutBinding.leftVoteTv.isSelected = false
                pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_voted)
                pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
            }
        }

        // The click sends the vote and updates the view before any server reply. If the vote moves
        // from the right side, that side loses one: counts of 3 and 5 with right selected become 4
        // and 4. Disabling the clicked side blocks a second vote for it. The handlers capture the
        // users from this model and are replaced on each vote-phase changeState.
        pkLayoutBinding.leftVoteTv.setOnClickListener {
            routerListener.liveRoom?.toolBoxVM?.requestPKVote(leftVoteUser.number)
            pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_voted)
            pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
            pkLayoutBinding.leftVoteTv.isSelected = true
            pkLayoutBinding.leftVoteTv.isEnabled = false
            if (pkLayoutBinding.rightVoteTv.isSelected) {
                rightVoteCount--
            }
            pkLayoutBinding.rightVoteTv.isEnabled = true
            pkLayoutBinding.rightVoteTv.isSelected = false
            pkLayoutBinding.pkView.setPKData((++leftVoteCount).toLong(), rightVoteCount.toLong())
        }
        pkLayoutBinding.rightVoteTv.setOnClickListener {
            routerListener.liveRoom?.toolBoxVM?.requestPKVote(rightVoteUser.number)
            pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_voted)
            pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
            pkLayoutBinding.rightVoteTv.isSelected = true
            pkLayoutBinding.rightVoteTv.isEnabled = false
            if (pkLayoutBinding.leftVoteTv.isSelected) {
                leftVoteCount--
            }
            pkLayoutBinding.leftVoteTv.isEnabled = true
            pkLayoutBinding.leftVoteTv.isSelected = false
            pkLayoutBinding.pkView.setPKData(leftVoteCount.toLong(), (++rightVoteCount).toLong())
        }
    }

    /**
     * Equal vote counts use the draw layout with both users. Otherwise the user with more votes is
     * shown on the result layout: left 7 and right 9 pick the right user and the right-side
     * background. Both layouts take their height from a fixed dimension.
     */
    private fun onPkEndStatus(pkStatusModel: LPPKStatusModel) {
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_result)
        val leftVoteUser = pkStatusModel.userList[0]
        val rightVoteUser = pkStatusModel.userList[1]
        if (leftVoteUser.voteCount == rightVoteUser.voteCount) {
            rootBinding.windowContainer.addView(pkResultDrawLayout, LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_inner_height))
            Glide.with(context).load(leftVoteUser.avatar).into(pkResultDrawLayoutBinding.leftAvatarIv)
            Glide.with(context).load(rightVoteUser.avatar).into(pkResultDrawLayoutBinding.rightAvatarIv)
            pkResultDrawLayoutBinding.leftUsernameTv.text = leftVoteUser.name
            pkResultDrawLayoutBinding.rightUsernameTv.text = rightVoteUser.name
        } else {
            val user = if (leftVoteUser.voteCount < rightVoteUser.voteCount) rightVoteUser else leftVoteUser
            rootBinding.windowContainer.addView(pkResultLayout, LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_inner_height))
            Glide.with(context).load(user.avatar).into(pkResultLayoutBinding.avatarIv)
            pkResultLayoutBinding.usernameTv.text = user.name
            pkResultLayoutBinding.voteCountTv.text = getString(R.string.bjy_base_pk_vote_count, user.voteCount)
            pkResultLayoutBinding.root.setBackgroundResource(if (leftVoteUser.voteCount < rightVoteUser.voteCount) R.drawable.bjy_base_bg_pk_result_right else R.drawable.bjy_base_bg_pk_result_left)
        }
    }

    /**
     * 更新PK票数
     */
    fun changePKVoteCount(voteUserList: List<LPVoteUserModel>) {
        // Index 0 is treated as the left user and index 1 as the right, the same order as
        // userList. The counts are always stored, but the bar is redrawn only while the last model
        // is in the vote phase. The stored values become the base for the next click's increment.
        if (voteUserList.size != 2) {
            LPLogger.e("userList count error")
            return
        }
        leftVoteCount = voteUserList[0].voteCount
        rightVoteCount = voteUserList[1].voteCount
        if (pkStatusModel?.status == LPPKStatus.PK_VOTE) {
            pkLayoutBinding.pkView.setPKData(leftVoteCount.toLong(), rightVoteCount.toLong())
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnCloseListener(closeListener: (() -> Unit)?) {
        this.closeListener = closeListener
    }

    /**
     * Any running countdown is disposed first, so calling this again restarts the count instead of
     * stacking a second timer.
     */
    private fun startTimer(remainTime: Long) {
        RxUtils.dispose(disposableOfTimer)
        // Tick n shows remainTime - n on the main thread. With remainTime 45, the ticks show 45,
        // 44 and so on down to 0, and the subscription disposes itself at the tick equal to
        // remainTime.
        disposableOfTimer = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_countdown, remainTime - it)
            if (it == remainTime) {
                RxUtils.dispose(disposableOfTimer)
            }
        }
    }
}
