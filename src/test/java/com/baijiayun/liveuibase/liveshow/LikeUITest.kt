/*
 * Tests LikeUI against a heart layout attached to the activity. A hierarchy listener counts hearts
 * as they are added, a count listener records the total on screen, and the room's stored like
 * count shows when the taps are actually sent.
 */
package com.baijiayun.liveuibase.liveshow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.liveshow.like.LikeUI
import com.baijiayun.liveuibase.liveshow.like.TCHeartLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LikeUITest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /** Taps float hearts at once and reach the room as one batch 500 ms after the last; likes from others float hearts too. */
    @Test
    fun tapsAreBatchedAndOthersLikesFloatHearts() {
        run.feed.likes(7)
        val hearts = TCHeartLayout(run.activity, Robolectric.buildAttributeSet().build())
        run.activity.findViewById<ViewGroup>(android.R.id.content).addView(hearts)
        var floated = 0
        hearts.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { floated++ }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        val like = LikeUI(run.feed.room())
        var shown = -1
        like.setCountChangeListener { shown = it }
        run.idle()
        assertEquals(7, shown)

        // Three taps add three hearts and raise the shown count from 7 to 10 at once; the room
        // keeps 7 until the send interval passes on the main looper, and then a single send brings
        // it to 10.
        repeat(3) { like.addFavor(hearts, 0) }
        assertEquals(3, floated)
        assertEquals(10, shown)
        assertEquals(7, run.feed.room().liveShowVM.liveLikeCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LikeUI.LIKE_SEND_INTERVAL))
        assertEquals(10, run.feed.room().liveShowVM.liveLikeCount)
        assertEquals(10, shown)
        assertEquals(3, floated)

        run.feed.likes(2)
        run.idle()
        assertEquals(12, shown)
        // Hearts for likes from others follow run.clock, not the looper: after three 50 ms steps
        // the heart count is 5, two more than the taps, matching the 2 incoming likes.
        repeat(3) { run.clock.advanceTimeBy(50, TimeUnit.MILLISECONDS); run.idle() }
        assertEquals(5, floated)
        like.release()
    }
}
