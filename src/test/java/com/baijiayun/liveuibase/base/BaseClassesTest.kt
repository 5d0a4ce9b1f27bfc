/*
 * Checks three base building blocks against a room launched through LiveRoomRun: a pad fragment's
 * hook order and the end of its subscriptions, a window's context rule, its touch flag and its
 * moves between layers, and an adapter's row reuse and data replacement. Each test calls start,
 * which records the run in a field so tearDown can close it even when an assertion fails.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.baijiayun.liveuibase.R
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaseClassesTest {
    /**
     * The latest run, kept so tearDown can undo its global hooks; it stays null when a test never
     * starts one.
     */
    private var run: LiveRoomRun? = null

    /**
     * The default query has a room code and a name and no role, so the launched user is a student.
     */
    private fun start(query: String = "code=c1&name=小明"): LiveRoomRun = LiveRoomRun(query).also { run = it }

    @After
    fun tearDown() {
        run?.close()
    }

    /**
     * Records the hooks in the order they run and keeps what its subscription delivers, so the
     * test can see the subscription end when the fragment is removed.
     */
    class PadFragment : BasePadFragment() {
        val calls = mutableListOf<String>()
        val events = PublishSubject.create<String>()
        val seen = mutableListOf<String>()

        override fun getLayoutId() = R.layout.bjy_base_activity_live_room

        override fun init(view: View) {
            calls += "init"
        }

        override fun observeActions() {
            calls += "observeActions"
            // The subscription goes into compositeDisposable; the "b" sent after removal never
            // reaches seen, which shows the fragment disposed of it.
            compositeDisposable.add(events.subscribe { seen += it })
        }
    }

    @Test
    fun padFragmentUsesTheActivityRouterAndEndsItsSubscriptions() {
        val r = start()
        val fragment = PadFragment()
        // commitNow runs the transaction at once, so both hooks have run before the asserts that
        // follow.
        r.activity.supportFragmentManager.beginTransaction().add(R.id.live_room_responder_container, fragment).commitNow()
        assertEquals(listOf("init", "observeActions"), fragment.calls)
        // The fragment gets the activity's own router view model instance, not a new one, and its
        // liveRoom is the room the feed serves.
        assertSame(r.router, fragment.routerViewModel)
        assertSame(r.feed.room(), fragment.routerViewModel.liveRoom)
        fragment.events.onNext("a")

        // After removal the subject has no observers left, and seen holds only the event sent
        // while the fragment was attached.
        r.activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        fragment.events.onNext("b")
        assertEquals(listOf("a"), fragment.seen)
        assertFalse(fragment.events.hasObservers())
    }

    class TestWindow(context: Context) : BaseWindow(context) {
        override fun onCreateView(context: Context): View = TextView(context)
        /**
         * Exposes the protected allowTouch flag for the asserts.
         */
        fun draggable() = allowTouch
    }

    @Test
    fun windowsNeedTheLiveRoomAndMoveBetweenLayers() {
        val student = start()
        // A window made for a student has allowTouch off.
        assertFalse(TestWindow(student.activity).draggable())
        // The application context is not the activity, so the constructor throws with this
        // message.
        val e = runCatching { TestWindow(student.activity.applicationContext) }.exceptionOrNull()
        assertEquals("context not extend RouterListener", e?.message)
        // The student run is closed here because start replaces the field, and tearDown closes
        // only the teacher run.
        student.close()

        val teacher = start("code=c1&name=王老师&user_role=teacher")
        val window = TestWindow(teacher.activity)
        assertTrue(window.draggable())
        val first = BaseLayer(teacher.activity)
        val second = BaseLayer(teacher.activity)
        first.addWindow(window)
        assertSame(first, window.view.parent)
        // moveTo takes the view out of the first layer, which is left with no child, and puts it
        // in the second.
        window.moveTo(second)
        assertNull(first.getChildAt(0))
        assertSame(second, window.view.parent)
        second.removeWindow(window)
        assertNull(window.view.parent)
    }

    @Test
    fun adapterRowsFollowTheirData() {
        val r = start()
        val converted = mutableListOf<Pair<String, Int>>()
        val adapter = object : BaseAdapter<String>(r.activity, R.layout.bjy_base_activity_live_room, listOf("一", "二")) {
            override fun convert(helper: ViewHolder, item: String, position: Int) {
                converted += item to position
                helper.setText(R.id.live_room_msg_wall_tv, item)
            }
        }
        val list = ListView(r.activity)
        list.adapter = adapter
        val parent = FrameLayout(r.activity)
        // A null convertView makes getView inflate a new row; passing that row back for position 0
        // reuses it and binds it again.
        val row = adapter.getView(1, null, parent)
        assertEquals("二", row.findViewById<TextView>(R.id.live_room_msg_wall_tv)!!.text.toString())
        assertSame(row, adapter.getView(0, row, parent))
        assertEquals("一", row.findViewById<TextView>(R.id.live_room_msg_wall_tv)!!.text.toString())
        // convert runs once per getView call, in call order, with the item and its position.
        assertEquals(listOf("二" to 1, "一" to 0), converted)

        adapter.setNewData(listOf("三"))
        assertEquals(1, adapter.count)
        assertEquals("三", adapter.getItem(0))
        // Null data leaves the adapter with a count of 0.
        adapter.setNewData(null)
        assertEquals(0, adapter.count)
    }
}
