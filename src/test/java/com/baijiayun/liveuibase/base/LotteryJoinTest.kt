/*
 * Covers the lottery flow through a launched room. A lottery event first shows the egg animation
 * fragment and later the result fragment, which actionDismissLottery removes. The second test
 * submits a winner's form and dismisses the page before the send completes. It then checks that
 * the form still reaches the room's tool box under the lottery's begin time and that Rx reports no
 * errors.
 */
package com.baijiayun.liveuibase.base

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.toolbox.lottery.LotteryFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LotteryJoinTest {
    /**
     * JUnit creates a new instance for each test, so each test launches its own room, and tearDown
     * closes it.
     */
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /** A room lottery plays the egg, then shows the result; dismiss removes it. */
    @Test
    fun lotteryEggThenResultThenDismiss() {
        val fm = run.activity.supportFragmentManager
        // beginTime 100 is also the key the room stores the form under.
        run.feed.lottery(LPLotteryResultModel().apply { beginTime = 100; lotteryName = "一等奖" })
        run.idle()
        assertTrue(fm.findFragmentByTag(LotteryAnimFragment::class.java.simpleName) != null)
        // 500 ms of looper time, 3 s on the Rx clock and 400 ms more move the flow from the
        // animation to the result fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        run.advance(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertNull(fm.findFragmentByTag(LotteryAnimFragment::class.java.simpleName))
        assertTrue(fm.findFragmentByTag(LotteryFragment::class.java.simpleName)!!.isAdded)
        run.router.actionDismissLottery.value = Unit
        run.idle()
        assertNull(fm.findFragmentByTag(LotteryFragment::class.java.simpleName))
    }

    /** The winner sends the form and closes the page before the room answers. */
    @Test
    fun winnerClosesThePageWhileTheFormIsSent() {
        val fm = run.activity.supportFragmentManager
        run.activity.showLotteryInfo(LPLotteryResultModel().apply {
            beginTime = 100; lotteryName = "一等奖"
            // The hit list holds the current user's number, so this user is a winner and the page
            // shows the form.
            hitList.add(LPLotteryResultModel.HitUser().apply { number = run.feed.room().currentUser.number; name = "小明" })
        })
        run.idle()
        val page = fm.findFragmentByTag(LotteryFragment::class.java.simpleName)!!.requireView()
        page.findViewById<EditText>(R.id.etUserName).setText("小明")
        page.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        val errors = mutableListOf<Throwable>()
        // Collects errors that Rx could not deliver; closing the page during the send must produce
        // none.
        RxJavaPlugins.setErrorHandler { errors += it }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        // The dismiss is set right after the click and before any idle, so the page closes while
        // the send is still pending.
        run.router.actionDismissLottery.value = Unit
        fm.executePendingTransactions()
        run.idle()
        assertNull(fm.findFragmentByTag(LotteryFragment::class.java.simpleName))
        assertNotNull(run.feed.room().toolBoxVM.getLotteryForm(100))
        assertEquals(emptyList<Throwable>(), errors)
    }
}
