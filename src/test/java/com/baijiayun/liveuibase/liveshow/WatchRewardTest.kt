/*
 * Drives the watch-reward screens inside a live room run under Robolectric: the popup that
 * announces a reward, the task list that counts watch minutes toward each reward, and the "my
 * rewards" list. Each test feeds reward models through run.feed, shows a dialog fragment on
 * run.activity, and calls run.idle() before reading views, because the paused looper holds posted
 * work until then. The points and coupon builders take durations in minutes and store them as
 * seconds, which the screens turn back into minute counts. The task list and my-rewards list link
 * to each other, so the last two tests check that one closes and the other opens.
 */
package com.baijiayun.liveuibase.liveshow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPCouponInfoModel
import com.baijiayun.livecore.models.roomresponse.LPWatchRewardModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.liveshow.reward.RewardDialogFragment
import com.baijiayun.liveuibase.liveshow.reward.RewardListFragment
import com.baijiayun.liveuibase.liveshow.reward.RewardTaskListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * With the main looper paused, clicks and posts queue up until run.idle() drains them, and
 * run.advance moves the clock, so timer-driven text changes only when a test asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WatchRewardTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets a fresh
     * room, which tearDown closes.
     */
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The RecyclerView creates no child rows until it has been measured and laid out, so without
     * this pass childCount would be 0. measure(0, 0) passes unspecified specs, and the 1000 by
     * 4000 layout leaves room for every row these tests add.
     */
    private fun rows(root: View): List<View> {
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * single() throws unless exactly one fragment of type T is attached, so a call both finds the
     * fragment and asserts that it is open.
     */
    private inline fun <reified T : Fragment> shown(): T =
        run.activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Minutes are stored as seconds: points(10, 10, usedMinutes = 2) gives viewDuration 600 and
     * useViewDuration 120, which the task list shows as 8 minutes left.
     */
    private fun points(point: Int, minutes: Int, usedMinutes: Int = 0, completed: Boolean = false) = LPWatchRewardModel().apply {
        giftType = 0; this.point = point; viewDuration = minutes * 60; useViewDuration = usedMinutes * 60; isCompleted = completed
    }

    private fun coupon(money: Int, minutes: Int) = LPWatchRewardModel().apply {
        giftType = 1; viewDuration = minutes * 60
        // Money fields are in hundredths of the shown unit: miniChargeMoney 10000 and money 1500
        // render as 满100元减15.00元.
        couponInfo = LPCouponInfoModel().apply { type = LPConstants.CouponType.FULFIL_REDUCE; this.money = money; miniChargeMoney = 10000 }
    }

    /** The reward popup shows the points won, or the coupon's terms, and its button closes it. */
    @Test
    fun rewardPopupShowsPointsOrCoupon() {
        val pointsDialog = RewardDialogFragment.newInstance(points(50, 10))
        run.activity.showDialogFragment(pointsDialog)
        run.idle()
        val view = pointsDialog.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.score_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.coupon_container).visibility)
        assertEquals("50", view.text(R.id.score_tv))
        view.findViewById<View>(R.id.score_btn).performClick()
        run.idle()
        // isAdded turns false only after the dismissal transaction runs, which is why idle() comes
        // before this check.
        assertFalse(pointsDialog.isAdded)

        val couponDialog = RewardDialogFragment.newInstance(coupon(1500, 30))
        run.activity.showDialogFragment(couponDialog)
        run.idle()
        assertEquals(View.VISIBLE, couponDialog.requireView().findViewById<View>(R.id.coupon_container).visibility)
        assertEquals("满100元减15.00元", couponDialog.requireView().text(R.id.content_tv))
    }

    /** The task list counts watch minutes while class runs and lists unfinished tasks first; its link opens "my rewards" */
    @Test
    fun taskListCountsWatchMinutes() {
        // The second list holds the tasks: a completed one, a 20-minute coupon with nothing
        // watched, and a 10-minute points task with 2 minutes used. The expected rows put the
        // completed task last.
        run.feed.watchRewards(emptyList(), listOf(points(5, 5, completed = true), coupon(500, 20), points(10, 10, usedMinutes = 2)))
        // Watch minutes count only while class is on, so class starts before the list opens.
        run.feed.classStart()
        run.idle()
        val tasks = RewardTaskListFragment.newInstance()
        run.activity.showDialogFragment(tasks)
        run.idle()
        val view = tasks.requireView()
        assertEquals(listOf("再看8分钟可领取", "再看20分钟可领取满100元减5.00元", "已领取"), rows(view).map { it.text(R.id.watch_reward_condition_desc_tv) })

        // One minute of class time takes the first task from 8 to 7 minutes left.
        run.advance(60)
        assertEquals("再看7分钟可领取", rows(view)[0].text(R.id.watch_reward_condition_desc_tv))
        // After class ends, another minute leaves the count at 7, which shows that counting stops
        // with the class.
        run.feed.classEnd()
        run.advance(60)
        assertEquals("再看7分钟可领取", rows(view)[0].text(R.id.watch_reward_condition_desc_tv))

        // The title link closes the task list and opens my rewards.
        view.findViewById<View>(R.id.title_desc_tv).performClick()
        run.idle()
        assertFalse(tasks.isAdded)
        shown<RewardListFragment>()
    }

    /** "my rewards" lists what was won, how and whether it is issued; back returns to the task list. */
    @Test
    fun myRewardsListAndBack() {
        // issueStatus 2 is shown as 已发放, and the createTime string is printed as it stands after
        // the 获得时间 label.
        run.feed.watchRewards(listOf(points(10, 10).apply { createTime = "2026-12-15 10:00"; issueStatus = 2 }), emptyList())
        val mine = RewardListFragment.newInstance()
        run.activity.showDialogFragment(mine)
        run.idle()
        val row = rows(mine.requireView()).single()
        assertEquals("+10 积分", row.text(R.id.reward_content_tv))
        assertEquals("获得方式：观看时长 ≥ 10分钟", row.text(R.id.reward_way_tv))
        assertEquals("获得时间：2026-12-15 10:00", row.text(R.id.reward_time_tv))
        assertEquals("已发放", row.text(R.id.reward_status_tv))

        // Back closes my rewards and reopens the task list.
        mine.requireView().findViewById<View>(R.id.back_iv).performClick()
        run.idle()
        assertFalse(mine.isAdded)
        shown<RewardTaskListFragment>()
    }
}
