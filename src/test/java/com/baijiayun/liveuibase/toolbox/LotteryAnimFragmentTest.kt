/*
 * Runs LotteryAnimFragment in a live room activity on a paused looper. The egg's fall and burst
 * follow the looper clock, and the 3-2-1 countdown follows run.advance. The first test checks each
 * step and that the listener hears the dismissal exactly once; the second reads the private
 * timerDispose field to check that removing the fragment early leaves no live countdown.
 */
package com.baijiayun.liveuibase.toolbox

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LotteryAnimFragmentTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /** The egg falls, counts 3-2-1, bursts, then tells its listener. */
    @Test
    fun eggCountsDownBurstsAndDismisses() {
        var dismissed = 0
        val fragment = LotteryAnimFragment()
        fragment.setAnimListener(object : LotteryAnimFragment.AnimListener {
            override fun onAnimDismiss() { dismissed++ }
        })
        // commitNow attaches the fragment at once, so its view exists before the clock moves.
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Half a second lets the fall finish, and the countdown then shows 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val root = fragment.requireView()
        val countDown = root.findViewById<TextView>(R.id.tvCountDown)
        assertEquals("3", countDown.text.toString())
        // Each second of clock lowers the count by one, and after 1 the count is hidden.
        run.advance(1)
        assertEquals("2", countDown.text.toString())
        run.advance(1)
        assertEquals("1", countDown.text.toString())
        run.advance(1)
        assertEquals(View.INVISIBLE, countDown.visibility)
        // 400 ms more lets the burst end, which calls onAnimDismiss once and hides the burst
        // image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(1, dismissed)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ivEggBoom).visibility)
    }

    /** Closing the card while the egg still falls leaves no countdown timer running. */
    @Test
    fun closingWhileTheEggFallsLeavesNoTimer() {
        val fragment = LotteryAnimFragment()
        val fragments = run.activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is removed straight after being added, before the fall ends and a countdown
        // could start.
        fragments.beginTransaction().remove(fragment).commitNow()
        // Reflection reads the private timer handle: null means no timer was started, and disposed
        // means it was stopped.
        val timer = LotteryAnimFragment::class.java.getDeclaredField("timerDispose").apply { isAccessible = true }.get(fragment) as Disposable?
        assertTrue(timer == null || timer.isDisposed)
    }
}
