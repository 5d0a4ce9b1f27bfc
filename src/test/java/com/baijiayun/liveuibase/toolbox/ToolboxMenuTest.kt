/*
 * Shows the toolbox menu popup in a room started from an entry query, and checks which tool labels
 * each role gets and how a tap on an item is gated by the room's admin rights. Every room is
 * started through start, whose setup turns race answers on and screen sharing off, so the expected
 * label lists depend on those two switches. The popup is shown over the activity's content view,
 * and the main looper is idled before its views are read. The roll-call status is global, so
 * tearDown puts it back to None.
 */
package com.baijiayun.liveuibase.toolbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.utils.rollCallStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ToolboxMenuTest {
    /**
     * Holds the last room from start so that tearDown can close it. It stays null if a test never
     * calls start.
     */
    private var run: LiveRoomRun? = null

    /**
     * The role goes into the query as user_role unchanged, so both names and numbers can be tried.
     */
    private fun start(role: String) = LiveRoomRun("code=c1&name=李助教&user_role=$role") {
        it.room().partnerConfig.enableUseRaceAnswer = true
        it.room().screenShareEnabled = false
    }.also { run = it }

    @After
    fun tearDown() {
        // rollCallStatus is shared by all tests; a Going status left behind would put the dot on
        // the next test's roll-call item.
        rollCallStatus = RollCallStatus.None
        run?.close()
    }

    /**
     * Collects the TextViews depth first in child order, so the list follows the order of the
     * items in the menu. A TextView is returned alone without looking inside it.
     */
    private fun View.labels(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).labels() }
        else -> emptyList()
    }

    /** An assistant sees the tools of the role; the answerer needs the answer right, the tap goes to the host. */
    @Test
    fun assistantSeesTheRoleToolsAndTheAnswererNeedsTheRight() {
        val run = start("Assistant")
        // Set before the window is built, so the roll-call item is drawn with its status dot.
        rollCallStatus = RollCallStatus.Going
        // Records which callback each tap reaches. It must stay empty while the answer right is
        // off.
        val taps = mutableListOf<String>()
        val window = ToolboxWindow(run.activity)
        window.setClickListener(object : ToolboxWindow.OnClickListener {
            override fun isClickable() = true
            override fun onBrowserClick() { taps += "browser" }
            override fun onSmallBlackboardClick() { taps += "blackboard" }
            override fun onTimerClick() { taps += "timer" }
            override fun onAnswererClick() { taps += "answerer" }
            override fun onResponderClick() { taps += "responder" }
            override fun onRedPacketClick() { taps += "redPacket" }
            override fun onRollCallClick() { taps += "rollCall" }
            override fun onScreenShareClick() { taps += "screenShare" }
            override fun onTurntableClick() { taps += "turntable" }
        })
        window.show(run.activity.findViewById(android.R.id.content))
        run.idle()
        // With the setup above, an assistant gets three labels: answerer, responder and roll call,
        // in that order. The indexes 0 and 2 used below rely on this order.
        val labels = window.contentView.labels()
        assertEquals(listOf("答题器", "抢答器", "点名"), labels.map { it.text.toString() })
        // a roll call is going: its item carries the dot
        val rollCall = labels[2].parent as ViewGroup
        // Passes if the item row holds any visible child that is not text and has a background;
        // that child is taken as the dot.
        assertTrue((0 until rollCall.childCount).any { rollCall.getChildAt(it).let { v -> v !is TextView && v.background != null && v.visibility == View.VISIBLE } })

        // Without the answer right, the tap only shows the no-permission toast: the menu stays
        // open and no callback is recorded.
        run.feed.room().adminAuth.answer = false
        (labels[0].parent as View).performClick()
        assertEquals("没有发布答题器的权限", ShadowToast.getTextOfLatestToast())
        assertTrue(window.isShowing)
        // With the right restored, the same tap reaches onAnswererClick once and closes the menu.
        run.feed.room().adminAuth.answer = true
        (labels[0].parent as View).performClick()
        assertEquals(listOf("answerer"), taps)
        assertFalse(window.isShowing)
    }

    /** The role's number in the entry url (1, a teacher's LPUserType) gives the teacher's tools. */
    @Test
    fun numericTeacherRoleSeesTheTeachersTools() {
        // The numeric role 1 gives four labels with the timer first, one more than the assistant's
        // list. No click listener is needed because only the labels are read.
        val run = start("1")
        val window = ToolboxWindow(run.activity)
        window.show(run.activity.findViewById(android.R.id.content))
        run.idle()
        assertEquals(listOf("计时器", "答题器", "抢答器", "点名"), window.contentView.labels().map { it.text.toString() })
    }
}
