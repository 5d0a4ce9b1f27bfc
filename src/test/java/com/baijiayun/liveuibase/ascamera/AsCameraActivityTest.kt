/*
 * Tests the activity that turns a phone into the camera for a teacher's seat, entered the way a
 * host app would enter it, through LiveCameraWithUI. setUp swaps the computation scheduler for a
 * TestScheduler, grants camera and microphone, and registers a RoomFeed hook that puts the seat's
 * user in the room and starts class before each launch. tearDown undoes all three and destroys the
 * activity. Each test starts the activity, drives room events through RoomFeed.current() and the
 * paused main looper, and checks what the activity shows, what it publishes or whether it
 * finishes.
 */
package com.baijiayun.liveuibase.ascamera

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livecore.RoomFeed
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.liveuibase.LiveCameraWithUI
import com.baijiayun.liveuibase.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AsCameraActivityTest {
    /**
     * Timers on the computation scheduler advance only through advanceTimeBy, which lets the menu
     * auto-hide test step through the seconds.
     */
    private val clock = TestScheduler()
    private var controller: ActivityController<AsCameraActivity>? = null
    private lateinit var seat: LPUserModel

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The teacher whose seat the phone films is in the room and the class is on.
        RoomFeed.beforeLaunch { feed ->
            seat = feed.userIn("100", "王老师", LPConstants.LPUserType.Teacher)
            feed.classStart()
        }
    }

    @After
    fun tearDown() {
        // A controller exists only when a test launched the activity through start.
        controller?.pause()?.stop()?.destroy()
        // Clearing the hook and the Rx plugins keeps this setup from reaching other test classes.
        RoomFeed.beforeLaunch(null)
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Enters through LiveCameraWithUI like a host app and starts the activity it asked for. */
    private fun start(query: String = "code=c1&name=摄像头&replace_user_number=100"): AsCameraActivity {
        // The default query names user 100, the seat from setUp. enterRoom only starts an intent,
        // which is read back from the host's shadow and used to build the real activity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveCameraWithUI.enterRoom(host, "bjy://room?$query")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AsCameraActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(AsCameraActivity::class.java, intent).setup()
        idle()
        return controller!!.get()
    }

    private fun feed() = RoomFeed.current()

    private fun publishSeat(activity: AsCameraActivity) {
        // Publishing the seat is what starts the phone's own stream, and the activity must stay
        // alive through it.
        feed().publish(seat, true, true)
        idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun entersTheRoomAndPublishesThePreviewForTheSeat() {
        val activity = start()
        assertSame(feed().room(), activity.liveRoom)
        // The loading page is gone once the room is entered.
        assertEquals(0, activity.v<ViewGroup>(R.id.loadingContainer).childCount)
        val recorder = feed().room().recorder
        // Nothing is published until the seat itself publishes.
        assertFalse(recorder.isPublishing)

        publishSeat(activity)
        val cameraView = activity.v<LPCameraView>(R.id.cameraView)
        assertTrue(recorder.isPublishing)
        assertTrue(recorder.isVideoAttached)
        // The recorder previews into the activity's camera view and fills it.
        assertSame(cameraView, recorder.preview)
        assertEquals(LPConstants.LPAspectRatio.Fill, cameraView.aspectRatio)
        assertEquals(View.VISIBLE, cameraView.visibility)
    }

    @Test
    fun asksForCameraAndMicrophoneAndFinishesWhenDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = start()
        val ask = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), ask.requestedPermissions.toList())
        // The camera is granted but the microphone is denied, and one refusal is enough to finish.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchesCameraAndPicksADefinition() {
        val activity = start()
        publishSeat(activity)
        val recorder = feed().room().recorder
        activity.v<View>(R.id.ivSwitchCamera).performClick()
        // Checked right after the click without idling, so the switch takes effect synchronously.
        assertFalse(recorder.cameraOrientation)

        val menu = activity.v<TextView>(R.id.tvMenu)
        menu.performClick()
        idle()
        val high = activity.getString(R.string.bjy_base_setting_definition_high)
        // The definition list is a dialog, so its row is found by its label text in the dialog's
        // view tree.
        val row = findText(ShadowDialog.getLatestDialog().window!!.decorView, high)!!
        row.performClick()
        idle()
        assertEquals(LPConstants.LPResolutionType.HIGH, recorder.videoDefinition)
        assertEquals(high, menu.text.toString())
        // Picking a definition applies it, shows its label on the menu and closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun hidesTheMenuAfterThirtySecondsWithoutTouch() {
        val activity = start()
        val menu = activity.v<View>(R.id.menuContainer)
        // 29 seconds of virtual time leave the menu up, and the 30th second hides it.
        clock.advanceTimeBy(29, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, menu.visibility)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals(View.GONE, menu.visibility)

        val video = activity.v<View>(R.id.videoContainer)
        // A down event on the video shows the menu again at once, with no idling needed.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, menu.visibility)
    }

    @Test
    fun finishesWhenTheClassEnds() {
        val activity = start()
        feed().classEnd()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesWhenAskedToStopBeingTheCamera() {
        val activity = start()
        feed().stopAsCamera()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesWhenTheReplacedUserLeaves() {
        val activity = start()
        // Another user joining and leaving must not end the session; only the seat's user leaving
        // does.
        feed().userIn("200", "同学", LPConstants.LPUserType.Student).also { feed().userOut(it) }
        idle()
        assertFalse(activity.isFinishing)
        feed().userOut(seat)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun urlWithoutReplacedUserThrowsBeforeStarting() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        try {
            LiveCameraWithUI.enterRoom(host, "bjy://room?code=c1&name=摄像头")
            // This is thrown inside the try but is not caught by the IllegalStateException
            // handler, so reaching it fails the test.
            throw AssertionError("no exception")
        } catch (e: IllegalStateException) {
            // The check happens before any activity is started.
            assertNull(shadowOf(host).nextStartedActivity)
        }
    }

    @Test
    fun badEntryShowsTheErrorPageThatFinishes() {
        // Without code the entry fails. The error page shows the missing-code message and a single
        // acknowledge button that finishes the activity.
        val activity = start("name=摄像头&replace_user_number=100")
        val reason = activity.v<TextView>(R.id.fragment_error_reason)
        assertEquals("参加码不能为空", reason.text.toString())
        val positive = activity.v<TextView>(R.id.base_error_fragment_positive_btn)
        assertEquals(activity.getString(R.string.base_live_i_know), positive.text.toString())
        positive.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launchErrorShowsTheErrorPageAndRetryEntersAgain() {
        val activity = start()
        // The SDK reports a failed network at launch.
        activity.roomStatusListener.onLaunchError(LPError(-1001, "network"))
        idle()
        val positive = activity.v<TextView>(R.id.base_error_fragment_positive_btn)
        assertEquals(activity.getString(R.string.base_live_retry), positive.text.toString())
        assertEquals(activity.getString(R.string.base_live_reconnect_tip),
            activity.v<TextView>(R.id.fragment_error_reason).text.toString())

        positive.performClick()
        idle()
        // Retry enters the room again in reconnect mode and removes the error page; the seat then
        // publishes as it would on a first entry.
        assertTrue(activity.isReconnect())
        assertNull(activity.findViewById<View>(R.id.fragment_error_reason))
        publishSeat(activity)
        assertTrue(feed().room().recorder.isPublishing)
    }

    @Test
    fun kickOutShowsABlockingDialogThenFinishes() {
        val activity = start()
        feed().kickOut("您已被移出教室")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Back presses and outside taps cannot dismiss the kick-out dialog; only its positive
        // button does, and that finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("您已被移出教室", (dialog.findViewById<TextView>(android.R.id.message))!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * Throws a NullPointerException when the view is absent, so a missing view fails the test
     * directly.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * A depth-first search that checks each parent before its children and returns the first view
     * whose text equals the given string.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
