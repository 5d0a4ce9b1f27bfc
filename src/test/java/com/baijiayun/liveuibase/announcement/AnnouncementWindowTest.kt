/*
 * Drives the announcement window through a simulated live room as a teacher. LiveRoomRun opens the
 * room from the query, run.feed pushes room events, and run.idle runs the paused main looper,
 * which each click needs before its effect can be checked. The single test follows one
 * announcement from its arrival through a cancelled edit, a sent edit and the closing of the
 * window.
 */
package com.baijiayun.liveuibase.announcement

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementWindowTest {
    /**
     * Joins as a teacher, the role under which this test edits the announcement.
     */
    private val run = LiveRoomRun("code=c1&name=王老师&user_role=teacher")

    /**
     * Closes the run after each test so no room or activity carries over into the next.
     */
    @After
    fun tearDown() = run.close()

    private fun <T : View> find(id: Int): T? = run.activity.findViewById(id)

    /** The room's announcement opens the window on it; a cancelled edit keeps it; the teacher's edit goes to the room and shows; exit closes it. */
    @Test
    fun announcementOpensThenTheTeachersEditReachesTheRoom() {
        run.feed.announcement("明天考试", "http://127.0.0.1/a")
        run.idle()
        assertEquals("明天考试", find<TextView>(R.id.tv_announcement_class_content)!!.text.toString())

        // Edit then Cancel still shows the announcement
        find<View>(R.id.tv_announcement_edit_button)!!.performClick()
        run.idle()
        find<View>(R.id.tv_announcement_edit_cancel)!!.performClick()
        run.idle()
        assertEquals("明天考试", find<TextView>(R.id.tv_announcement_class_content)!!.text.toString())

        find<View>(R.id.tv_announcement_edit_button)!!.performClick()
        run.idle()
        val content = find<EditText>(R.id.et_announcement_content)!!
        assertEquals("明天考试", content.text.toString())
        content.setText("改到后天")
        find<View>(R.id.tv_announcement_edit_send)!!.performClick()
        run.idle()
        // The edit field is gone after sending, which shows the window has left edit mode.
        assertNull(find<EditText>(R.id.et_announcement_content))
        assertEquals("改到后天", find<TextView>(R.id.tv_announcement_class_content)!!.text.toString())
        // Reads the change the room received: the content is replaced while the link passes
        // through unchanged.
        val saved = run.feed.room().observableOfAnnouncementChange.blockingFirst()
        assertEquals("改到后天" to "http://127.0.0.1/a", saved.content to saved.link)

        find<View>(R.id.announcement_exit)!!.performClick()
        run.idle()
        assertNull(find<View>(R.id.announcement_exit))
    }
}
