package com.baijiayun.liveuibase.widgets.setting

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingMicFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingOtherFragment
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
class SettingPagesTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    private fun show(fragment: BaseSettingFragment): View {
        fragment.setRouterViewModel(run.router)
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().also { it.measure(0, 0); it.layout(0, 0, 1000, 200) }
    }

    /** Taps the right (off) or left (on) half of a two-position switch. */
    private fun tap(switch: View, on: Boolean) {
        val x = if (on) switch.width * 0.25f else switch.width * 0.75f
        switch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1f, 0))
    }

    /** J21 mic and other pages: the switches drive the recorder and tell the host of music mode. */
    @Test
    fun micAndMusicModeSwitchesDriveTheRecorder() {
        val recorder = run.feed.room().recorder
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
}
