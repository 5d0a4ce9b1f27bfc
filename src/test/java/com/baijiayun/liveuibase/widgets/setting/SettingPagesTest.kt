/*
 * Opens each settings page of a live room under LiveRoomRun. It checks that the page's switches,
 * sliders and buttons reach the room's recorder, view models, router or listeners. Every test
 * first calls start or startTeacher, which builds the run. tearDown closes the run and would throw
 * on an unset lateinit if a test skipped that step. Pages are fragments added by show and then
 * driven by touch through tap and drag; tap idles the run after each touch, so later assertions
 * read the state after the page has reacted.
 */
package com.baijiayun.liveuibase.widgets.setting

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon.VideoMirrorMode
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.RoomFeed
import com.baijiayun.livecore.models.LPDocModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.widgets.dialog.CDNSwitchDialog
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingBeautyFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingCameraFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingMicFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingNavigationFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingOtherFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingPPTFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingRoomControlFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingPagesTest {
    private lateinit var run: LiveRoomRun

    @After
    fun tearDown() = run.close()

    /**
     * Both arguments go straight to LiveRoomRun. The default query names a user and gives no
     * user_role.
     */
    private fun start(query: String = "code=c1&name=小明", setup: ((RoomFeed) -> Unit)? = null) {
        run = LiveRoomRun(query, setup)
    }

    /** A teacher in a class that has started. */
    private fun startTeacher(setup: ((RoomFeed) -> Unit)? = null) =
        start("code=c1&name=王老师&user_role=Teacher") { it.classStart(); setup?.invoke(it) }

    /**
     * The router is set before the fragment is added, and commitNow adds it at once, so its view
     * exists on return. The view is then measured at exactly 1000 pixels wide, with an unspecified
     * height, and laid out. tap and drag compute touch points from view widths, which stay 0
     * without layout.
     */
    private fun show(fragment: BaseSettingFragment): View {
        fragment.setRouterViewModel(run.router)
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
            it.layout(0, 0, 1000, it.measuredHeight)
        }
    }

    /** Taps the right (off) or left (on) half of a two-position switch. */
    private fun tap(switch: View, on: Boolean) = tap(switch, if (on) 0 else 1, 2)

    /** Taps segment [position] of a switch with [count] segments. */
    private fun tap(switch: View, position: Int, count: Int) {
        // Aims at the middle of the segment. For example, a 500-pixel switch with 5 segments
        // tapped at position 4 gets x = 500 × 4.5 / 5 = 450.
        val x = switch.width * (position + 0.5f) / count
        // Only an ACTION_UP at y = 1 is sent. run.idle() then runs whatever the switch posted.
        switch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1f, 0))
        run.idle()
    }

    /** Drags a seek bar to [fraction] of its track and lets go. */
    private fun drag(bar: SeekBar, fraction: Float) {
        // Finds a point on the track between the paddings. For example, a 1000-pixel bar with 20
        // pixels of padding on each side at 0.8 gives 20 + 960 × 0.8 = 788.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val now = SystemClock.uptimeMillis()
        // Down and up are sent at the same spot and time, so the bar goes straight to that point
        // with no move in between.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1f, 0))
    }

    /** Exit on the settings window takes it off the room. */
    @Test
    fun exitClosesTheSettingsWindow() {
        start()
        val window = SettingWindow(run.activity, run.activity.supportFragmentManager)
        run.activity.findViewById<ViewGroup>(android.R.id.content).addView(window.view)
        run.idle()
        window.view.findViewById<View>(R.id.iv_complex_window_exit).performClick()
        // A null parent shows that the exit button removed the window's view from the content
        // frame.
        assertNull(window.view.parent)
    }

    /** In portrait the list of pages and a page share one place, so going back from a page shows the list again. */
    @Test
    fun backFromAPageShowsTheListAgainInPortrait() {
        start()
        val window = SettingWindow(run.activity, run.activity.supportFragmentManager)
        run.activity.findViewById<ViewGroup>(android.R.id.content).addView(window.view)
        run.idle()
        // Each page change is idled so that its fragment transaction runs before the next step.
        window.toMic()
        run.idle()
        window.toNavigation()
        run.idle()
        // The navigation page now fills the same container the mic page had.
        assertTrue(run.activity.supportFragmentManager.findFragmentById(R.id.fl_setting_container) is SettingNavigationFragment)
    }

    /** Mic and other pages: the switches drive the recorder and tell the host of music mode. */
    @Test
    fun micAndMusicModeSwitchesDriveTheRecorder() {
        start()
        val recorder = run.feed.room().recorder
        // Audio is attached first, so turning the switch off has something to detach.
        recorder.attachAudio()
        val mic = show(SettingMicFragment()).findViewById<View>(R.id.bjy_base_setting_mic_open_switch)
        tap(mic, on = false)
        assertFalse(recorder.isAudioAttached)
        tap(mic, on = true)
        assertTrue(recorder.isAudioAttached)

        val heard = mutableListOf<Boolean>()
        val other = SettingOtherFragment()
        other.setMusicModeChangeListener(object : SettingOtherFragment.MusicModeChangeListener {
            override fun onMusicModeChange(isMusicMode: Boolean) { heard += isMusicMode }
        })
        tap(show(other).findViewById(R.id.bjy_base_setting_music_mode_switch), on = true)
        assertTrue(recorder.isMusicModeOn)
        assertEquals(listOf(true), heard)
    }

    /** The teacher picks 1080p, the back camera and mirroring, then turns the camera off through the room's speak list. */
    @Test
    fun cameraPageDrivesTheRecorderAndAsksTheHostToTurnTheCameraOff() {
        startTeacher()
        val recorder = run.feed.room().recorder
        // The current user is made the presenter and the class is started again; after idling, the
        // recorder must have video attached before the page opens.
        run.feed.presenter(run.feed.room().currentUserModel())
        run.feed.classStart()
        run.idle()
        assertTrue(recorder.isVideoAttached)
        val page = show(SettingCameraFragment())
        // without 720p support the five lines are low, 360, high, 540, 1080
        tap(page.findViewById(R.id.bjy_base_setting_camera_quality_switch), 4, 5)
        assertEquals(LPConstants.LPResolutionType._1080, recorder.videoDefinition)
        tap(page.findViewById(R.id.bjy_base_setting_camera_orientation_switch), on = false)
        assertFalse(recorder.cameraOrientation)
        tap(page.findViewById(R.id.bjy_base_setting_camera_mirror_switch), on = true)
        assertEquals(VideoMirrorMode.HORIZONTAL_MIRROR, recorder.localVideoMirrorMode)
        tap(page.findViewById(R.id.bjy_base_setting_camera_open_switch), on = false)
        assertFalse(recorder.isVideoAttached)
    }

    /** The teacher forbids chat and hands-up for everyone and mirrors everyone's video. */
    @Test
    fun roomControlForbidsChatAndHandsUpAndMirrorsAll() {
        startTeacher {
            it.room().roomInfo.webRTCType = 1
            it.room().partnerConfig.enableSwitchMirrorMode = true
        }
        val room = run.feed.room()
        val page = show(SettingRoomControlFragment())
        val forbidChat = page.findViewById<View>(R.id.bjy_base_setting_forbid_all_switch)
        tap(forbidChat, on = true)
        assertTrue(room.chatVM.isChatForbidden)
        tap(page.findViewById(R.id.bjy_base_setting_forbid_raise_hands_switch), on = true)
        assertTrue(room.forbidRaiseHandStatus)

        val open = page.findViewById<View>(R.id.bjy_base_setting_all_horizontal_mirror_open)
        // The open button takes a plain click rather than a segmented tap, then the run is idled
        // before its effects are checked.
        open.performClick()
        run.idle()
        // The current user's number in horizontalMirrorModeSet shows that the mirror request went
        // through the speak queue.
        assertTrue(room.speakQueueVM.horizontalMirrorModeSet.contains(room.currentUser.number))
        assertTrue(open.isSelected)
        // After opening, the open button is selected and disabled while close is enabled, so only
        // the opposite action stays available.
        assertFalse(open.isEnabled)
        assertTrue(page.findViewById<View>(R.id.bjy_base_setting_all_horizontal_mirror_close).isEnabled)
    }

    /** An assistant without the forbid right is told so, and the switch stays off. */
    @Test
    fun assistantWithoutForbidRightIsRefused() {
        start("code=c1&name=李助教&user_role=Assistant") { it.classStart() }
        // The forbid right is removed after the run starts but before the page is shown.
        run.feed.room().adminAuth.forbidAndKick = false
        val forbidChat = show(SettingRoomControlFragment()).findViewById<View>(R.id.bjy_base_setting_forbid_all_switch)
        tap(forbidChat, on = true)
        assertEquals("没有禁言和踢人的权限", run.lastToast)
        assertFalse(run.feed.room().chatVM.isChatForbidden)
        // the switch went back to off, so a second try is refused again
        tap(forbidChat, on = true)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    /** The teacher shows remarks, turns on animated slides and stops students turning pages. */
    @Test
    fun pptPageSetsRemarksAnimationAndStudentPaging() {
        // One document is given to the room through setup before the page opens.
        startTeacher { it.docs(listOf(LPDocModel().apply { docId = "d1"; pptUrl = "https://ppt.example/d1" })) }
        val page = show(SettingPPTFragment())
        tap(page.findViewById(R.id.bjy_base_setting_ppt_remark_switch), on = true)
        assertTrue(run.router.ppt.isRemarksEnable)
        tap(page.findViewById(R.id.bjy_base_setting_ppt_view_type_switch), on = true)
        assertEquals(LPConstants.PPTViewType.ANIM, run.router.ppt.targetPPTViewType)
        // Setting the student switch to off sets studentSwitchPPTState to true, the reverse sense
        // of the switch.
        tap(page.findViewById(R.id.bjy_base_setting_student_preview_switch), on = false)
        assertTrue(run.feed.room().studentSwitchPPTState)
    }

    /** Beauty on, the beauty slider sets the level; off zeroes it and on again restores it. */
    @Test
    fun beautySwitchAndSliderSetTheRecorderLevels() {
        startTeacher()
        val recorder = run.feed.room().recorder
        recorder.attachVideo()
        val page = show(SettingBeautyFragment.newInstance())
        val switch = page.findViewById<View>(R.id.bjy_base_setting_beauty_switch)
        val beauty = page.findViewById<SeekBar>(R.id.bjy_base_setting_beauty_seekbar)
        tap(switch, on = true)
        assertTrue(beauty.isEnabled)
        // 0.8 of the track should give a level of 0.8. The 0.02 tolerance absorbs rounding of the
        // touch point to the bar's progress steps.
        drag(beauty, 0.8f)
        assertEquals(0.8f, recorder.beautyLevel, 0.02f)
        tap(switch, on = false)
        assertEquals(0f, recorder.beautyLevel)
        assertEquals(0f, recorder.whitenessLevel)
        assertFalse(beauty.isEnabled)
        tap(switch, on = true)
        assertEquals(0.8f, recorder.beautyLevel, 0.02f)
        // Using the switch also leaves enableBeauty set in the partner config.
        assertTrue(run.feed.room().partnerConfig.enableBeauty)
    }

    /** The line dialog lists the lines with the current one checked; picking another reports it and closes. */
    @Test
    fun cdnDialogReportsThePickedLine() {
        start()
        val picked = mutableListOf<Int>()
        val dialog = CDNSwitchDialog().apply {
            // count sets how many lines are listed and index sets the one checked on opening; both
            // are set before show.
            count = 3
            index = 1
            itemClickListener = object : CDNSwitchDialog.ItemClickListener {
                override fun onClick(index: Int) { picked += index }
            }
        }
        dialog.show(run.activity.supportFragmentManager, "cdn")
        run.idle()
        val group = dialog.requireView().findViewById<RadioGroup>(R.id.radio_group)
        val lines = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        // Labels number the lines from 1 while index counts from 0, and only the first line
        // carries a different suffix.
        assertEquals(listOf("线路1（主线路）", "线路2（备用线路）", "线路3（备用线路）"), lines.map { it.text.toString() })
        assertTrue(lines[1].isChecked)
        // Clicking the third button reports index 2, and the dialog removes itself from the
        // fragment manager.
        lines[2].performClick()
        run.idle()
        assertEquals(listOf(2), picked)
        assertNull(run.activity.supportFragmentManager.findFragmentByTag("cdn"))
    }
}
