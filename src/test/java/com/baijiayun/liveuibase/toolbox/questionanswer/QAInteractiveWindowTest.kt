/*
 * Runs the question-and-answer panel as a student and follows one question from typing it to the
 * teacher's published reply. The panel is added to the activity's content, and the send form opens
 * as a child fragment found by its tag. The question is then read back from the room's question
 * view model, which gives its id for the reply and publish calls. JUnit makes a new instance for
 * each test, so each test gets its own room, which tearDown closes.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QAInteractiveWindowTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /** A student asks a question, sees it listed, then sees the teacher's reply and that it is published; exit closes the panel. */
    @Test
    fun studentAsksAndSeesTheTeachersReply() {
        // The teacher joins first, so the reply can name them.
        val teacher = run.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        val fragment = QAInteractiveFragment.newInstance()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        run.idle()
        val root = fragment.requireView()
        root.findViewById<View>(R.id.send_qa_btn).performClick()
        run.idle()
        // The tap on send_qa_btn opened this child fragment; the !! fails if it was not opened.
        val send = fragment.childFragmentManager.findFragmentByTag(QuestionSendFragment.TAG)!!.requireView()
        send.findViewById<EditText>(R.id.qa_send_et).setText("三角形内角和是多少？")
        send.findViewById<View>(R.id.qa_send_btn).performClick()
        run.idle()

        // single fails unless the send made exactly one question.
        val question = run.feed.room().questionVM.observableOfQuestions.blockingFirst().single()
        run.feed.replyQuestion(question.id, teacher, "180度")
        run.feed.publishQuestion(question.id, true)
        run.idle()
        // the first tab (all questions) is the one shown
        val list = root.findViewById<RecyclerView>(R.id.qa_recyclerview)
        // Measured and laid out by hand, so the first row exists as a child that can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("小明", row.findViewById<TextView>(R.id.qa_ask_from_name).text.toString())
        // The from-me marker shows because the question was asked by the current user.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.qa_ask_from_me).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.qa_ask_published).visibility)
        val content = row.findViewById<LinearLayout>(R.id.qa_content_container)
        // The content holds the question first and then one line per reply, made of the teacher's
        // name, a reply label and the text.
        assertEquals(listOf("三角形内角和是多少？", "王老师 回复：180度"),
            (0 until content.childCount).map { (content.getChildAt(it) as TextView).text.toString() })

        // Exit removes the panel fragment.
        root.findViewById<View>(R.id.qa_exit_tv).performClick()
        run.idle()
        assertFalse(fragment.isAdded)
    }
}
