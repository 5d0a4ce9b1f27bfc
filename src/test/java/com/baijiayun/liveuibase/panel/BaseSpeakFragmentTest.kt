/*
 * Checks that students who publish audio and video appear as rows in the live room's speak list,
 * in the order they published.
 */
package com.baijiayun.liveuibase.panel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaseSpeakFragmentTest {
    /**
     * Nullable so that tearDown closes only a room the test actually created.
     */
    private var run: LiveRoomRun? = null

    @After
    fun tearDown() {
        run?.close()
    }

    /** Two students on stage show in the live room's speak list. */
    @Test
    fun publishShowsTheSpeakersInTheRoomsList() {
        val run = LiveRoomRun().also { run = it }
        val students = listOf("s2" to "小红", "s3" to "小刚").map { (n, name) -> run.feed.userIn(n, name, LPConstants.LPUserType.Student) }
        students.forEach { run.feed.publish(it, true, true) }
        run.idle()

        val list = run.activity.findViewById<ViewGroup>(R.id.live_room_speak_list_container).getChildAt(0) as ViewGroup
        // findViewsWithText matches substrings, so the character both names share finds each row's
        // name view, and single() fails if a row has none or several.
        val names = (0 until list.childCount).map { ArrayList<View>().apply { list.getChildAt(it).findViewsWithText(this, "小", View.FIND_VIEWS_WITH_TEXT) }.single() }
        assertEquals(listOf("小红", "小刚"), names.map { (it as TextView).text.toString() })
    }
}
