/*
 * Checks the graphic-live fragment against a simulated room. Each test pushes config and posts
 * through run.feed, attaches the fragment with show(), forces layout with lay() and row(), and
 * then reads row texts or the opened picture viewer. Each post built by post(n) carries n in its
 * content and in its minute, so a row's text tells which post it shows.
 */
package com.baijiayun.liveuibase.graphiclive

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.widgets.dialog.preview.PictureWatcherFragment
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel
import com.baijiayun.livecore.viewmodels.LPGraphicConfigModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Paused looper mode keeps posted main-thread work queued, so the tests call run.idle() after each
 * event before they assert.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GraphicLiveFragmentTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /**
     * Post n gets id "g"+n, content with n inside bold tags (rendered as plain text, so post 25
     * reads "第25条"), minute n as two digits in its time, and the given picture URLs.
     */
    private fun post(n: Int, vararg pictures: String) = LPGraphicLiveContentModel().apply {
        graphicId = "g$n"
        content = "第<b>${n}</b>条"
        createTime = String.format("2024-05-01 10:%02d:00", n)
        imageUrls = pictures.toList()
    }

    /**
     * commitNow attaches the fragment synchronously, and the idle lets its posted start-up work
     * finish before the recycler is looked up.
     */
    private fun show(): Pair<GraphicLiveFragment, RecyclerView> {
        val fragment = GraphicLiveFragment()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        run.idle()
        return fragment to fragment.requireView().findViewById<RecyclerView>(R.id.graphic_content_recycler)
    }

    /**
     * Exact 720 by 1280 specs and a layout at the origin give the view a real size, which a
     * RecyclerView needs before it creates any rows.
     */
    private fun View.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    /**
     * scrollToPosition only takes effect on the next layout, so the window is laid out after it;
     * the !! fails the test if the position still has no bound holder.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        rootView.lay()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Drags the list up past its end, as a user asking for older posts. */
    private fun pullUp(view: View) {
        // All three events share one timestamp; the down at y 900 and the move to y 300 make a
        // 600-pixel upward drag.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 900f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100f, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100f, 300f, 0))
        run.idle()
    }

    /** The host's posts show newest first under the host's name; a pull loads older ones; order and grid toggle; a picture opens the viewer. */
    @Test
    fun hostPostsListLoadOlderToggleAndOpenPictures() {
        run.feed.graphicConfig(LPGraphicConfigModel().apply { hostNickname = "李老师"; status = 1 })
        (1..25).forEach { run.feed.graphicPost(if (it == 25) post(it, "file:///g/a.png", "file:///g/b.png") else post(it)) }
        val (fragment, list) = show()
        val root = fragment.requireView()
        root.lay()
        // Only 5 of the 25 fed posts show at first.
        assertEquals(5, list.adapter!!.itemCount)
        val newest = list.row(0)
        assertEquals("李老师", newest.text(R.id.item_publisher_name))
        assertEquals("2024-05-01 10:25:00", newest.text(R.id.item_publish_time))
        assertEquals("第25条", newest.text(R.id.item_publish_content))
        assertEquals("倒序", root.text(R.id.sequence_tv))

        // Scrolling to the last loaded row puts the list at its end, so the drag asks for older
        // posts and brings all 25; a second pull at row 24 finds none and shows a toast.
        list.row(4)
        pullUp(root.findViewById(R.id.smart_refresh_layout))
        assertEquals(25, list.adapter!!.itemCount)
        list.row(24)
        pullUp(root.findViewById(R.id.smart_refresh_layout))
        assertEquals("无法加载更多", run.lastToast)

        root.findViewById<View>(R.id.sequence_iv).performClick()
        assertEquals("正序", root.text(R.id.sequence_tv))
        assertEquals("第1条", list.row(0).text(R.id.item_publish_content))

        // The grid holds 2 items, as many as post 25's pictures, and post 25 is the only post with
        // pictures; tapping item 1 opens the viewer at index 1 with both URLs.
        root.findViewById<View>(R.id.place_iv).performClick()
        assertEquals("宫格排列", root.text(R.id.place_tv))
        assertEquals(2, list.adapter!!.itemCount)
        list.row(1).performClick()
        run.idle()
        val viewer = fragment.childFragmentManager.findFragmentByTag("PictureWatcherFragment") as PictureWatcherFragment
        assertEquals(1, viewer.requireArguments().getInt("index"))
        assertEquals(listOf("file:///g/a.png", "file:///g/b.png"), viewer.requireArguments().getStringArrayList("urls"))
    }

    /** A post the host adds shows at once, and one the host deletes goes. */
    @Test
    fun newAndDeletedPostsUpdateTheList() {
        val first = post(1)
        run.feed.graphicPost(first)
        val (fragment, list) = show()
        fragment.requireView().lay()
        // No host config is fed in this test, so the row shows the fallback publisher name.
        assertEquals("主持人", list.row(0).text(R.id.item_publisher_name))
        run.feed.graphicPost(post(2))
        run.idle()
        // The newer post goes on top without reopening the fragment, and deleting with the first
        // post's model leaves only post 2.
        assertEquals(listOf("第2条", "第1条"), (0..1).map { list.row(it).text(R.id.item_publish_content) })
        assertEquals("主持人", list.row(0).text(R.id.item_publisher_name))
        run.feed.graphicDelete(first)
        run.idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("第2条", list.row(0).text(R.id.item_publish_content))
    }

    /** Text the host escaped keeps its brackets when the list is redrawn for a new post. */
    @Test
    fun escapedTextSurvivesRedraw() {
        // The entities must be decoded only once: after the redraw for post 2 they still read as
        // brackets and do not turn into a bold tag.
        run.feed.graphicPost(post(1).apply { content = "a &lt;b&gt; c" })
        val (fragment, list) = show()
        fragment.requireView().lay()
        run.feed.graphicPost(post(2))
        run.idle()
        assertEquals("a <b> c", list.row(1).text(R.id.item_publish_content))
    }
}
