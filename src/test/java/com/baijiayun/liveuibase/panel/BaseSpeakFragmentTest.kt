package com.baijiayun.liveuibase.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaseSpeakFragmentTest {
    private var run: LiveRoomRun? = null

    class ListFragment : BaseSpeakFragment() {
        lateinit var list: FrameLayout
        override fun getLayoutId() = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).also { list = it }
        override fun getSpeakContainer(): ViewGroup = list
        fun items() = positionHelper.speakItems
    }

    @After
    fun tearDown() {
        run?.close()
    }

    @Test
    fun publishShowsTheSpeakerInTheList() {
        val run = LiveRoomRun().also { run = it }
        val fragment = ListFragment()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val student = run.feed.userIn("s2", "小红", LPConstants.LPUserType.Student)
        run.feed.publish(student, true, true)
        run.idle()

        val item = fragment.items().single() as RemoteItem
        assertEquals(student.userId, item.identity)
        assertSame(item.view, fragment.list.getChildAt(0))
    }
}
