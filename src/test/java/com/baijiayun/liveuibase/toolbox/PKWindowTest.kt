package com.baijiayun.liveuibase.toolbox

import android.widget.TextView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPVoteUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.toolbox.pk.PKWindow
import com.baijiayun.liveuibase.widgets.PKView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PKWindowTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    private fun voter(no: String, votes: Int) = LPVoteUserModel().apply { number = no; name = "选手$no"; voteCount = votes }

    /** A PK in its 30 s vote, begun now. */
    private fun voting(vararg voters: LPVoteUserModel) = LPPKStatusModel().apply {
        status = LPConstants.LPPKStatus.PK_VOTE
        userList = voters.toList()
        beginTime = System.currentTimeMillis() / 1000
        duration = 30
    }

    /** A student votes for one side, then moves the vote to the other. */
    @Test
    fun studentVotesAndMovesTheVote() {
        val window = PKWindow(run.activity)
        window.changeState(voting(voter("a", 3), voter("b", 1)))
        val root = window.view
        assertEquals("PK投票中 30s", root.findViewById<TextView>(R.id.window_title_tv).text.toString())
        val left = root.findViewById<TextView>(R.id.left_vote_tv)
        val right = root.findViewById<TextView>(R.id.right_vote_tv)
        left.performClick()
        assertEquals("a", run.feed.room().toolBoxVM.pkVoteUserNumber)
        assertEquals("已投票", left.text.toString())
        assertFalse(left.isEnabled)
        right.performClick()
        assertEquals("b", run.feed.room().toolBoxVM.pkVoteUserNumber)
        assertEquals("投票", left.text.toString())
        assertTrue(left.isEnabled)
        assertFalse(right.isEnabled)
    }

    /** The room counts a vote and sends the new status; the host hands it to the window, which draws the room's counts. */
    @Test
    fun voteDrawsTheRoomsCounts() {
        val pk = voting(voter("a", 5), voter("b", 3))
        run.feed.pk(pk)
        val window = PKWindow(run.activity)
        window.changeState(pk)
        run.feed.room().toolBoxVM.observableOfPKStatus.observeOn(AndroidSchedulers.mainThread()).subscribe { window.changePKVoteCount(it.userList) }
        window.view.findViewById<TextView>(R.id.left_vote_tv).performClick()
        run.idle()
        val bar = window.view.findViewById<PKView>(R.id.pk_view)
        // the texts the bar draws at its two ends
        fun drawn(side: String) = PKView::class.java.getDeclaredField("${side}CountText").apply { isAccessible = true }.get(bar)
        assertEquals(listOf("6票", "3票"), listOf(drawn("left"), drawn("right")))
    }

    /** A vote before any count update adds to the counts the round came with. */
    @Test
    fun voteAddsToTheRoundsCounts() {
        val window = PKWindow(run.activity)
        window.changeState(voting(voter("a", 3), voter("b", 1)))
        window.view.findViewById<TextView>(R.id.left_vote_tv).performClick()
        val bar = window.view.findViewById<PKView>(R.id.pk_view)
        fun drawn(side: String) = PKView::class.java.getDeclaredField("${side}CountText").apply { isAccessible = true }.get(bar)
        assertEquals(listOf("4票", "1票"), listOf(drawn("left"), drawn("right")))
    }

    /** Counts that arrive before the bar is laid out still split it once it has its width. */
    @Test
    fun countsBeforeLayoutSplitTheBar() {
        val window = PKWindow(run.activity)
        window.changeState(voting(voter("a", 3), voter("b", 1)))
        val bar = window.view.findViewById<PKView>(R.id.pk_view)
        bar.layout(0, 0, 600, 40)
        fun rect(side: String) = PKView::class.java.getDeclaredField("${side}Rect").apply { isAccessible = true }.get(bar) as android.graphics.RectF
        assertTrue(rect("left").right > 300)
        assertEquals(600f, rect("right").right)
    }
}
