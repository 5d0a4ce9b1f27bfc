/*
 * Builds the toolbox popup that lists live-room tools as icon items and passes taps to an
 * OnClickListener set by the caller. The companion getEnableArray decides which of nine tools are
 * enabled, from room type, user role, partner config and the LiveEE flag. The init block builds
 * nine ResSets in the same order and copies those flags onto them by index. Row width and items
 * per row come from orientation, the number of enabled tools and optional constructor overrides,
 * and show picks a direction from room type and device.
 */
package com.baijiayun.liveuibase.toolbox

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPConstants.LPUserType
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.utils.enableRollCall
import com.baijiayun.liveuibase.utils.rollCallStatus
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

/**
 * 描述 工具箱 PopupWindow
 */
@SuppressLint("ClickableViewAccessibility")
class ToolboxWindow(
    context: Context,
    private val lineWidth: Int = -1,
    private val maxCount: Int = -1,
    private val isLiveEE: Boolean = false
) : BaseAutoArrangePopupWindow(context) {

    /**
     * Receives tool taps. Each item handler first checks isClickable, and only when that returns
     * true does it call the matching method and dismiss the popup.
     */
    interface OnClickListener {

        fun isClickable(): Boolean

        fun onBrowserClick() //页面推送

        fun onSmallBlackboardClick() //小黑板

        fun onTimerClick()

        fun onAnswererClick()

        fun onResponderClick() //抢答器

        fun onRedPacketClick()

        fun onRollCallClick()

        fun onScreenShareClick()

        fun onTurntableClick() //抽奖转盘
    }


    /**
     * Room categories used only inside getEnableArray to tell the one-on-one layouts apart from
     * the others.
     */
    enum class RoomType {
        Mutil, MutilOneOnOne, NewSmallGroup, NewSmallGroupOneOnOne
    }

    companion object {
        /**
         * Returns one flag per tool in a fixed order: page push, small blackboard, timer,
         * answerer, responder, red packet, roll call, screen share, turntable. The init block and
         * getEnableCount rely on this order, and on index 6 being roll call.
         */
        fun getEnableArray(liveRoom: LiveRoom?, isLiveEE: Boolean = false): ArrayList<Boolean> {
            // A null room gives an empty list, so no item flag is overwritten and getEnableCount
            // reports 0.
            liveRoom ?: return arrayListOf()
            val isTeacher = liveRoom.getCurrentUser()?.type == LPUserType.Teacher
            val isSmallGroup: Boolean
            // NewSmallGroup rooms split by template into one-on-one or not, and every other room
            // type splits on OneOnOne. isSmallGroup records which branch was taken.
            val roomType: RoomType =
                if (liveRoom.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
                    isSmallGroup = true
                    if (liveRoom.smallClassTemplateType == LPConstants.SmallClassTemplateType.ONEONONE) {
                        RoomType.NewSmallGroupOneOnOne
                    } else {
                        RoomType.NewSmallGroup
                    }
                } else {
                    isSmallGroup = false
                    if (liveRoom.getRoomInfo().roomType == LPConstants.LPRoomType.OneOnOne) {
                        RoomType.MutilOneOnOne
                    } else {
                        RoomType.Mutil
                    }
                }

            val list: ArrayList<Boolean>
            // In small classes the blackboard is for teachers only and red packet is always off.
            // The one-on-one template also turns off blackboard, answerer, responder and roll
            // call.
            if (isSmallGroup) { //特殊处理小班课
                list = arrayListOf(
                    liveRoom.partnerConfig.enableUseWebpage,  //页面推送
                    isTeacher && roomType != RoomType.NewSmallGroupOneOnOne
                            && liveRoom.partnerConfig.enableUseSnippet,  //小黑板
                    liveRoom.partnerConfig.enableUseTimer, //计时器
                    roomType != RoomType.NewSmallGroupOneOnOne && liveRoom.partnerConfig.enableUseAnswer,  //答题器
                    roomType != RoomType.NewSmallGroupOneOnOne && liveRoom.partnerConfig.enableUseRaceAnswer, //抢答器
                    false, //红包
                    roomType != RoomType.NewSmallGroupOneOnOne //点名功能 小一 不支持点名
                )
            } else {
                // Outside small classes, page push is off in LiveEE and the blackboard is always
                // off. Answerer, responder, red packet and roll call are all off in OneOnOne
                // rooms, and timer and red packet also require a teacher.
                list = arrayListOf(
                    !isLiveEE && liveRoom.partnerConfig.enableUseWebpage,  //页面推送
                    false,  //小黑板
                    liveRoom.currentUser.type == LPUserType.Teacher, //计时器
                    liveRoom.roomInfo.roomType != LPConstants.LPRoomType.OneOnOne && liveRoom.isTeacherOrAssistant,  //答题器
                    liveRoom.partnerConfig.enableUseRaceAnswer && liveRoom.isTeacherOrAssistant && liveRoom.roomInfo.roomType != LPConstants.LPRoomType.OneOnOne, //抢答器
                    liveRoom.partnerConfig.enableRedPacket == 1 && liveRoom.currentUser.type == LPUserType.Teacher && liveRoom.roomInfo.roomType != LPConstants.LPRoomType.OneOnOne, //红包
                    enableRollCall(liveRoom) && liveRoom.roomInfo.roomType != LPConstants.LPRoomType.OneOnOne //点名签到
                )
            }
            // Both branches share these last two flags, which brings the list to nine entries.
            list.add(!isLiveEE && liveRoom.enableScreenShare()) //屏幕共享
            list.add(isSmallGroup && liveRoom.isTeacher) //抽奖转盘
            // 小班课学生端屏蔽
            if (isSmallGroup && liveRoom.currentUser.type == LPUserType.Student) {
                // A small-class student gets this fixed list with only screen share on, regardless
                // of isLiveEE or enableScreenShare. By contrast, a teacher in a one-on-one small
                // class, outside LiveEE, with every config flag on and screen share allowed, gets
                // page push, timer, screen share and turntable.
                list.clear()
                list.add(false) //页面推送
                list.add(false)  //小黑板
                list.add(false) //计时器
                list.add(false)  //答题器
                list.add(false) //抢答器
                list.add(false) //红包
                list.add(false) //点名签到
                list.add(true) //屏幕共享
                list.add(false) //抽奖转盘
            }
            return list
        }
    }

    /**
     * Resolved on first use by casting the context, so the context passed in must implement
     * RouterListener or the cast throws. The init block already uses it.
     */
    private val routerListener by lazy {
        context as RouterListener
    }


    /**
     * Each item handler reads this at tap time, so a listener set after construction still
     * receives taps; while it is null, taps do nothing.
     */
    private var clickListener: OnClickListener? = null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Builds the single layout entry, stored under key -1, from orientation, the enabled tool
     * count and the constructor overrides.
     */
    override fun initViewDataHashMap() {
        val hashMap: HashMap<Int, GroupViewData> = HashMap()

        // Landscape defaults to width 180 with three items per row, and portrait uses 350 with
        // four. Landscape with one or two enabled tools shrinks to 60 width per tool; for example,
        // two tools give width 120 and two per row.
        var lineWidth = 180
        var maxCount = 3

        if (DisplayUtils.isPortrait(context)) {
            lineWidth = 350
            maxCount = 4
        } else if (getEnableCount() == 1) {
            lineWidth = 60
            maxCount = 1
        } else if (getEnableCount() == 2) {
            lineWidth = 120
            maxCount = 2
        }

        // A constructor value other than -1 replaces the computed width or count, whatever the
        // orientation.
        if (this.lineWidth != -1) {
            lineWidth = this.lineWidth
        }

        if (this.maxCount != -1) {
            maxCount = this.maxCount
        }

        // 默认就用 3 个
        hashMap[-1] = GroupViewData(
            context,
            lineWidth,
            70,  //图标的宽度
            50,  //图标的高度
            70,
            maxCount //每一行item的最大个数
        )
        viewDataHashMap = hashMap
    }

    /**
     * Small-group rooms always use direction -1. Other rooms, including a missing room, use -2 on
     * pads and -1 on other devices.
     */
    override fun show(anchor: View) {
        val direction: Int = when (routerListener.liveRoom?.roomInfo?.roomType) {
            LPConstants.LPRoomType.NewSmallGroup -> {
                -1
            }
            else -> {
                if (DisplayUtils.isPad(context)) {
                    -2
                } else {
                    -1
                }
            }
        }

        showWithViewOfDirection(anchor, direction)
    }

    /**
     * Counts the true flags by recomputing getEnableArray; for example, a list with page push,
     * timer and screen share on gives 3.
     */
    private fun getEnableCount(): Int {
        val array = getEnableArray(routerListener.liveRoom, isLiveEE)
        if (array.isNullOrEmpty()) return 0
        var count = 0
        array.forEach {
            if (it) {
                count++
            }
        }
        return count
    }

    /**
     * Runs after the constructor properties, routerListener and clickListener are set up, because
     * Kotlin initialises members in declaration order.
     */
    init {
        val result = arrayOf(
            ResSet(
                getDrawable(R.drawable.base_ic_browser),  //加载图片
                context.getString(R.string.bjy_base_open_page),  //文字
                {
                    // Every item uses the same guard: the tool opens and the popup dismisses only
                    // when a listener is set and reports clickable. Otherwise the popup stays
                    // open.
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onBrowserClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_small_blackboard),  //加载图片
                context.getString(R.string.bjy_base_small_blackboard),  //文字
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onSmallBlackboardClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_timer),  //加载图片
                context.getString(R.string.base_toolbox_timer),  //文字
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onTimerClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_answerer),  //加载图片
                context.getString(R.string.base_toolbox_answerer),  //文字
                {
                    // Only the answerer also checks adminAuth.answer first. A missing room or auth
                    // counts as no permission, which shows a long toast and leaves the popup open
                    // without asking the listener.
                    val permission = routerListener.liveRoom?.adminAuth?.answer ?: false
                    if (!permission) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.bjy_base_live_answer_forbid),
                            Toast.LENGTH_LONG
                        ).show()
                        return@ResSet
                    }
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onAnswererClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_responder),  //加载图片
                context.getString(R.string.base_responder),  //文字
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onResponderClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_read_packet),  //加载图片
                context.getString(R.string.base_toolbox_red_packet),  //文字
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onRedPacketClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_roll_call),  //加载图片
                context.getString(R.string.base_toolbox_roll_call),  //文字
                DrawableBuilder()
                    .solidColor(
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(
                            context,
                            R.attr.base_theme_live_product_color
                        )
                    ).oval().build(),
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onRollCallClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.base_ic_screen_share),  //加载图片
                context.getString(R.string.bjy_base_toolbox_screen_share),  //文字
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onScreenShareClick()
                        dismiss()
                    }
                }
            ),
            ResSet(
                getDrawable(R.drawable.bjy_base_ic_turntable),  //加载图片
                context.getString(R.string.bjy_base_toolbox_turntable),  //文字
                {
                    if (clickListener != null && clickListener?.isClickable() == true) {
                        clickListener?.onTurntableClick()
                        dismiss()
                    }
                }
            )
        )

        // 跟据项目需求 隐藏掉某一些按钮。
        val enableArray = getEnableArray(routerListener.liveRoom, isLiveEE)
        // Flags are applied by position, so the enable list and this array must keep the same
        // order. An empty list leaves every item's flag unchanged.
        enableArray.forEachIndexed { index, b ->
            result[index].isEnable = b
        }

        // Index 6 is the roll call item, which shows a dot while a roll call is in the Going
        // state.
        result[6].isShowDot = rollCallStatus == RollCallStatus.Going

        val liveRoom = routerListener.liveRoom
        // Only rooms that are not small groups, including a missing room, set a direction mode: 1
        // on pads and 2 on other devices.
        if (liveRoom?.roomInfo?.roomType != LPConstants.LPRoomType.NewSmallGroup) {
            val direction =
                if (DisplayUtils.isPad(context)) {
                    1
                } else {
                    2
                }
            this.setDirectionMode(direction)
        }

        setResSets(result)
        setContentPadding(0, 4, 0, 8)
        // The shadow appears only in landscape, and only when no maxCount was passed to the
        // constructor.
        setShowShadow(!DisplayUtils.isPortrait(context) && maxCount == -1)
        if (DisplayUtils.isPortrait(context)) {
            // Portrait adds a 20 dp top margin to each line.
            setLineTopMargin(20.getDp())
        }
        // The view is created only after the resource sets, direction mode, padding, shadow and
        // margin have been set.
        createView()
        isFocusable = true
    }
}
