package com.baijiayun.liveuibase.toolbox.responder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.baijiahulian.common.cropperv2.uikit.CircleColorView
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.kt.getEncodePhoneNumber
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.GroupItem
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.models.LPGroupItem
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseAdapter
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.base.ViewHolder
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow.ResponderStatus.*
import com.baijiayun.liveuibase.toolbox.responder.model.ResponderRecordModel
import com.baijiayun.liveuibase.utils.responderRecord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ResponderWindow constructor(context: Context) : BaseWindow(context) {
    private val responderAdapter: ResponderAdapter by lazy { ResponderAdapter(context) }
    private val responderRecordList: ListView by lazy {
        view.findViewById<ListView>(
            R.id.responder_record_listview
        )
    }

    //抢答倒计时 默认0
    private var countdownTime = 0
    private var responderStatus: ResponderStatus? = TO_PUBLISH //默认待发布状态
    private var preResponderStatus: ResponderStatus? =
        TO_PUBLISH //前一次的抢答状态，用于点击抢答记录时，如果是抢答成功状态，需要返回带有获胜者信息的ui
    private var lpUserModel: LPUserModel? = null
    internal var finishTimerDisposable: Disposable? = null

    //组名底部颜色view
    private lateinit var groupCircleColorView: CircleColorView

    init {
        initView()
        subscribe()
    }

    override fun onCreateView(context: Context?): View = View.inflate(context, R.layout.uibase_window_responder, null).apply {
        if (DisplayUtils.isPortrait(context)) {
            background = DrawableBuilder().rectangle()
                .run {
                    solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                    cornerRadii(12.dp, 12.dp, 0, 0)
                    build()
                }
        } else {
            this.background = ThemeDataUtil.getCommonWindowBg(context)
        }

        groupCircleColorView = findViewById(R.id.view_group_color)
    }

    private fun initView() {
        addClickAction()
        responderRecordList.dividerHeight = 0
        responderRecordList.adapter = responderAdapter
        resetCountdownStatus()
    }

    private fun subscribe() {
        routerListener.liveRoom?.also {
            it.toolBoxVM.observableOfAnswerRacerEnd
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when {
                        it.isRevoke -> changeStatus(TO_PUBLISH, "")
                        it.winner != null -> changeStatus(PUBLISHED, it.winner.name, it.winner)
                        else -> changeStatus(PUBLISHED, "")
                    }
                }.apply {
                    compositeDisposable.addAll(this)
                }
        }
    }

    private fun addClickAction() {
        `$`
            .id(R.id.responder_plus_btn).clicked { updateCountdownText(true) }
            .id(R.id.responder_reduce_btn).clicked { updateCountdownText(false) }
            .id(R.id.responder_publish_btn).clicked { routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerStart(countdownTime) }
            .id(R.id.responder_revoke_btn).clicked { routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerEnd(true) }
            .id(R.id.responder_reset_btn).clicked { resetCountdownStatus() }
            .id(R.id.responder_revoke_btn).clicked { routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerEnd(true) }
            .id(R.id.responder_finish_btn).clicked { routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerEnd(false) }
            .id(R.id.responder_edit_again_btn).clicked { changeStatus(TO_PUBLISH, "") }
            .id(R.id.responder_record_tv).clicked { //抢答记录/返回
                if (responderStatus == RECORD) {
                    //返回
                    if (preResponderStatus === PUBLISHED && lpUserModel != null) {
                        changeStatus(PUBLISHED, lpUserModel!!.name, lpUserModel, true)
                    } else {
                        changeStatus(preResponderStatus, "")
                    }
                } else {
                    //抢答记录
                    preResponderStatus = responderStatus
                    changeStatus(RECORD, "")
                }
            }
            .id(R.id.base_window_title_close).clicked {
                routerListener.liveRoom?.toolBoxVM?.requestComponentDestroy(LPConstants.ComponentType.Responder)
                if (responderStatus == PUBLISHING) {
                    routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerEnd(true)
                }
            }
            //邀请获胜者上台
            .id(R.id.responder_invite_answer_btn).clicked {
                lpUserModel?.let { routerListener.inviteToSpeak(it) }
            }
    }

    //重置倒计时状态
    private fun resetCountdownStatus() {
        countdownTime = 0
        `$`.id(R.id.responder_countdown_time_tv).text(countdownTime.toString())
    }

    //  增加/减少 倒数的时间
    private fun updateCountdownText(increase: Boolean) {
        if (increase) {
            countdownTime++
        } else {
            countdownTime--
        }
        if (countdownTime >= 10) {
            countdownTime = 10
        } else if (countdownTime <= 0) {
            countdownTime = 0
        }
        `$`.id(R.id.responder_countdown_time_tv).text(countdownTime.toString())
    }

    /**
     * 切换ui显示，follow @see ResponderStatus
     *
     * @param responderStatus 抢答状态
     * @param winner          获胜者用户名
     */
    fun changeStatus(responderStatus: ResponderStatus?, winner: String?) {
        changeStatus(responderStatus, winner, null)
    }


    private fun changeStatus(responderStatus: ResponderStatus?, winner: String?, userModel: LPUserModel?, isRecordBack: Boolean = false) {
        this.responderStatus = responderStatus
        when (responderStatus) {
            TO_PUBLISH -> { //待发布状态
                RxUtils.dispose(finishTimerDisposable)
                `$`
                    .id(R.id.responder_to_publish_ll).visible()
                    .id(R.id.responder_publishing_rl).visibility(View.GONE)
                    .id(R.id.responder_to_publish_content_ll).visible()
                    .id(R.id.responder_publish_success).visibility(View.GONE)
                    .id(R.id.ll_responder_winner_container).visibility(View.GONE)
                    .id(R.id.responder_record_listview).visibility(View.GONE)
            }
            PUBLISHING -> { //抢答中状态
                `$`
                    .id(R.id.responder_publishing_rl).visible()
                    .id(R.id.responder_to_publish_ll).visibility(View.GONE)
                    .id(R.id.responder_revoke_btn).visible()
                    .id(R.id.responder_finish_btn).visible()
                    .id(R.id.responder_edit_again_btn).visibility(View.GONE)
                `$`
                    .id(R.id.responder_to_publish_content_ll).visibility(View.GONE)
                    .id(R.id.responder_publish_success).visible()
                    .text(R.string.base_responder_publish_success)
                    .id(R.id.ll_responder_winner_container).visibility(View.GONE)
                    .id(R.id.rl_layout_group).visibility(View.GONE)
                    .id(R.id.responder_record_listview).visibility(View.GONE)
                //抢答结束倒计时显示
                startFinishTimer()
            }
            PUBLISHED -> { //抢答结束状态
                `$`
                    .id(R.id.responder_publishing_rl).visible()
                    .id(R.id.responder_to_publish_ll).visibility(View.GONE)
                    .id(R.id.responder_revoke_btn).visibility(View.GONE)
                    .id(R.id.responder_finish_btn).visibility(View.GONE)
                    .id(R.id.responder_edit_again_btn).visible()
                `$`
                    .id(R.id.responder_to_publish_content_ll).visibility(View.GONE)
                    .id(R.id.responder_publish_success).visibility(View.GONE)
                    .id(R.id.ll_responder_winner_container).visible()
                    .id(R.id.responder_record_listview).visibility(View.GONE)
                RxUtils.dispose(finishTimerDisposable)
                if (TextUtils.isEmpty(winner)) { //没有获胜者
                    `$`
                        .id(R.id.responder_publish_success).visible()
                        .text(R.string.base_responder_nobody_rob)
                        .id(R.id.ll_responder_winner_container).visibility(View.GONE)
                } else { //有获胜者
                    (`$`.id(R.id.responder_bingo_user_tv).view() as TextView).text = winner?.getEncodePhoneNumber() ?: ""
                    //处理分组显示
                    val groupItemModel = if (userModel != null) {
                        showGroupName(userModel = userModel)
                    } else {
                        `$`.id(R.id.responder_bingo_group_tv).visibility(View.GONE)
                        null
                    }

                    //不是从抢答记录返回
                    if (!isRecordBack) {
                        (responderRecord as MutableList<ResponderRecordModel>).apply addRecord@{
                            this@addRecord.add(ResponderRecordModel().apply {
                                userName = winner
                                publishCount = routerListener.liveRoom?.onlineUserVM?.studentList?.size ?: 0
                                if (groupItemModel != null) {
                                    groupName = groupItemModel.name
                                }
                            })
                            responderRecord = this@addRecord
                        }
                    }
                }
                lpUserModel = userModel
            }
            RECORD -> { //抢答记录状态
                `$`
                    .id(R.id.responder_to_publish_content_ll).visibility(View.GONE)
                    .id(R.id.responder_publish_success).visibility(View.GONE)
                    .id(R.id.ll_responder_winner_container).visibility(View.GONE)
                    .id(R.id.responder_record_listview).visible()
                responderAdapter.setNewData(responderRecord)
            }
            null -> {}
        }
        `$`.id(R.id.responder_record_tv).text(
            if (responderStatus !== RECORD)
                getString(R.string.base_responder_review_record)
            else getString(R.string.base_back)
        )
        `$`.id(R.id.responder_record_tv).visibility(if (responderRecord.isEmpty()) View.GONE else View.VISIBLE)
    }

    //抢答结束倒计时
    private fun startFinishTimer() {
        RxUtils.dispose(finishTimerDisposable)
        val endTime = 30
        finishTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                if (aLong >= endTime) {
                    routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerEnd(false)
                    `$`.id(R.id.responder_finish_btn).text(R.string.base_responder_finish)
                    RxUtils.dispose(finishTimerDisposable)
                } else {
                    `$`.id(R.id.responder_finish_btn).text(`$`.contentView().context.getString(R.string.base_responder_finish) + "(" + (endTime - aLong) + ")")
                }
            }
        compositeDisposable.add(finishTimerDisposable!!)
    }

    //显示获胜者分组名称
    private fun showGroupName(userModel: LPUserModel): GroupItem? {
        val groupItem = getGroupItem(userModel.groupId)
        return if (groupItem != null && groupItem.id != 0 && groupItem.groupItemModel != null) {
            groupItem.groupItemModel?.also {
                `$`.id(R.id.winner_group_item).visibility(View.VISIBLE)
                `$`.id(R.id.responder_bingo_group_tv).text(it.name)
                if (!TextUtils.isEmpty(it.color)) {
                    groupCircleColorView.setColor(Color.parseColor(it.color))
                    groupCircleColorView.visibility = View.VISIBLE
                } else {
                    groupCircleColorView.visibility = View.GONE
                }
            }
        } else {
            `$`.id(R.id.winner_group_item).visibility(View.GONE)
            null
        }
    }

    //根据groupId去获取group信息
    private fun getGroupItem(groupId: Int): LPGroupItem? {
        val groupList = routerListener.liveRoom?.onlineUserVM?.groupList!!
        for (lpGroupItem in groupList) {
            if (lpGroupItem.id == groupId) {
                return lpGroupItem
            }
        }
        return null
    }

    override fun onDestroy() {
        routerListener.liveRoom?.toolBoxVM?.requestComponentDestroy(LPConstants.ComponentType.Responder)
        if (responderStatus == PUBLISHING) {
            routerListener.liveRoom?.toolBoxVM?.requestAnswerRacerEnd(true)
        }
        super.onDestroy()
    }

    enum class ResponderStatus {
        TO_PUBLISH,
        PUBLISHING,
        PUBLISHED,
        RECORD
    }

    class ResponderAdapter constructor(context: Context?) : BaseAdapter<ResponderRecordModel>(context, R.layout.uibase_item_responder, null) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: ViewHolder, item: ResponderRecordModel, position: Int) {
            val tvSerialNumber = helper.getView<TextView>(R.id.tv_serial_number)
            val tvUserName = helper.getView<TextView>(R.id.tv_responder_username)
            val tvGroupName = helper.getView<TextView>(R.id.tv_responder_group_name)
            val tvUserCount = helper.getView<TextView>(R.id.tv_responder_count)
            tvSerialNumber.text = (position + 1).toString()
            tvUserName.text =
                item.userName?.getEncodePhoneNumber() ?: ""
            tvUserCount.text = "${item.publishCount}人"
            if (!TextUtils.isEmpty(item.groupName)) {
                (tvGroupName).apply {
                    visibility = View.VISIBLE
                    text = item.groupName
                }
                tvUserCount.visibility = View.VISIBLE
            } else {
                tvGroupName.visibility = View.GONE
            }
        }
    }
}
