package com.baijiayun.liveuibase.base

import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment

/**
 * When the lottery animation is dismissed, it shows the stored lottery result in the activity and
 * then removes the animation fragment.
 */
internal class LotteryAnimDismissListener(
        private val activity: LiveRoomActivity,
        private val lotteryResult: LPLotteryResultModel,
        private val lotteryAnimFragment: LotteryAnimFragment
) : LotteryAnimFragment.AnimListener {

    override fun onAnimDismiss() {
        activity.showLotteryInfo(lotteryResult)
        activity.removeFragment(lotteryAnimFragment)
    }
}
