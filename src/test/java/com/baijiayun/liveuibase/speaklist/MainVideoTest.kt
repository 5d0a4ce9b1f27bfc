/*
 * Covers the live room's main video area and the tap menus on video items. Each test starts a
 * LiveRoomRun from a query string that sets the local user and role, feeds users and streams
 * through run.feed, and reads results from the MainVideoFragment's views and from run.router's
 * main video item and switch values. Menus open as dialogs, so the helpers walk the latest
 * dialog's view tree to read or tap its texts. The last test reads a SurfaceView's requested
 * sublayer to tell whether a video still sits in the media overlay.
 */
package com.baijiayun.liveuibase.speaklist

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.panel.MainVideoFragment
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainVideoTest {
    /**
     * Nullable and set by start(), so tearDown closes only a room that a test opened.
     */
    private var run: LiveRoomRun? = null

    @After
    fun tearDown() {
        run?.close()
    }

    /**
     * The query string picks the room code, the user name and, when user_role is given, the role.
     */
    private fun start(query: String = "code=c1&name=小明") = LiveRoomRun(query).also { run = it }

    /** The live room's own main video area. */
    private fun LiveRoomRun.mainVideo() =
        activity.supportFragmentManager.findFragmentById(R.id.live_room_main_video_container) as MainVideoFragment

    /** Taps the row or button with this text in the dialog on top. */
    private fun tapInDialog(text: String) {
        // Depth-first search for a TextView whose whole text equals text; the !! below makes a
        // missing entry fail the test instead of tapping nothing.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        run!!.idle()
    }

    /**
     * Texts are collected in depth-first order, which the list equality asserts rely on.
     */
    private fun dialogTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out.add(v.text.toString())
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } }
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        return out
    }

    /** A teacher who comes in (the room's presenter) and publishes fills the main area; when no one presents, the placeholder says the teacher is away. */
    @Test
    fun presenterVideoOrPlaceholder() {
        val run = start()
        val main = run.mainVideo()
        val placeholderText = main.requireView().findViewById<TextView>(R.id.item_status_placeholder_tv)
        assertEquals("老师不在教室", placeholderText.text.toString())

        val teacher = run.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        run.feed.publish(teacher, true, true)
        run.idle()
        // The teacher's item becomes the router's main item without a presenter call, and its view
        // is the first child of the video container.
        val item = run.router.mainVideoItem as RemoteItem
        assertEquals(teacher.userId, item.identity)
        assertSame(item.view, main.videoContainer.getChildAt(0))

        // Clearing the presenter empties the container and puts a placeholder item back, showing
        // the away message.
        run.feed.presenter(null)
        run.idle()
        assertEquals(0, main.videoContainer.childCount)
        assertTrue(run.router.mainVideoItem!!.isPlaceholderItem)
        assertEquals("老师不在教室", placeholderText.text.toString())
    }

    /** The teacher taps the placeholder, picks "max screen" and switches it for everyone. */
    @Test
    fun placeholderMaxScreenSwitchedForEveryone() {
        val run = start("code=c1&name=王老师&user_role=teacher")
        // syncPPTVideo makes the max-screen choice ask whether to sync the switch to students.
        run.feed.room().syncPPTVideo = true
        run.feed.classStart()
        val main = run.mainVideo()
        val placeholder = run.router.mainVideoItem as PlaceholderItem

        placeholder.view.performClick()
        assertEquals(listOf("全屏", "最大化"), dialogTexts())
        tapInDialog("最大化")
        assertTrue(dialogTexts().contains("是否将视频与课件的切换同步给学员？"))
        tapInDialog("同步切换")
        // Choosing to sync sets the room's video-in-main flag and posts the placeholder on
        // switch2MaxScreen.
        assertTrue(run.feed.room().isVideoInMain)
        assertSame(placeholder, run.router.switch2MaxScreen.value)

        placeholder.view.performClick()
        tapInDialog("全屏")
        // Full screen moves the placeholder's view into the full-screen container and shows that
        // container; while it is there, the menu offers only the exit.
        assertEquals(true to placeholder, run.router.switch2FullScreen.value)
        val full = run.activity.findViewById<ViewGroup>(R.id.live_room_full_screen_container)
        assertSame(full, placeholder.view.parent)
        assertEquals(View.VISIBLE, full.visibility)
        placeholder.view.performClick()
        assertEquals(listOf("退出全屏"), dialogTexts())
        tapInDialog("退出全屏")
        // Leaving full screen puts the view back in the max-screen container, where it was before,
        // and hides the full-screen container.
        assertSame(run.activity.findViewById(R.id.live_room_max_screen_container), placeholder.view.parent)
        assertEquals(View.GONE, full.visibility)
    }

    /** In LiveEE a speaker's video leaves the media overlay while another item is full screen, and returns after. */
    @Test
    fun remoteVideoYieldsToFullScreenItem() {
        val run = start()
        run.router.isLiveEE = true
        for ((n, name) in listOf("s2" to "小红", "s3" to "小刚")) {
            run.feed.publish(run.feed.userIn(n, name, LPConstants.LPUserType.Student), true, true)
        }
        run.idle()
        val list = run.activity.findViewById<ViewGroup>(R.id.live_room_speak_list_container).getChildAt(0) as ViewGroup
        val (red, other) = (0..1).map { list.getChildAt(it) as ViewGroup }
        // SurfaceView keeps the requested sublayer in this private field, and a smaller value puts
        // the surface further back, so the number shows whether the first row's video still sits
        // above the others.
        fun overlay() = ReflectionHelpers.getField<Int>(red.getChildAt(0) as SurfaceView, "mRequestedSubLayer")
        val onTop = overlay()

        // other is the second row; making it full screen must lower the first row's sublayer, and
        // leaving full screen must restore the value read before.
        other.performClick()
        tapInDialog("全屏")
        assertTrue(overlay() < onTop)
        other.performClick()
        tapInDialog("退出全屏")
        assertEquals(onTop, overlay())
    }
}
