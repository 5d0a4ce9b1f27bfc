/*
 * Drives LiveRoomActivity end to end under Robolectric. Each test launches the room from a url
 * query through LiveRoomRun, pushes room events with the feed, drains the paused main looper with
 * idle, moves Rx timers with advance, and then checks the router view model's live data, the views
 * and the fragments. Host listeners are put on CallbackManager before start so that they see the
 * enter and exit calls. tearDown closes the run, which clears those listeners and the Rx hooks
 * before the next test.
 */
package com.baijiayun.liveuibase.base

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.widgets.dialog.RecordWarningDialog
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.listeners.CallbackManager
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.liveuibase.panel.MainVideoFragment
import com.baijiayun.liveuibase.widgets.dialog.ReportDialog
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveRoomActivityTest {
    private var run: LiveRoomRun? = null

    private fun start(query: String = "code=c1&name=小明"): LiveRoomRun = LiveRoomRun(query).also { run = it }

    @After
    fun tearDown() {
        run?.close()
    }

    @Test
    fun enteredRoomFollowsTheTeacherComingAndGoing() {
        val states = mutableListOf<String>()
        // The listener is set before start because enter success has already fired by the time
        // start returns.
        CallbackManager.getInstance().roomStateListener = object : LPRoomListener.LPRoomStateListener {
            override fun onEnterRoomSuccess(context: Context) { states += "enter" }
            override fun onEnterRoomError(context: Context, lpError: LPError) { states += "error" }
            override fun onExitRoomSuccess(context: Context) { states += "exit" }
            override fun onExitRoomError(context: Context, lpError: LPError) {}
        }
        val r = start()
        assertEquals(listOf("enter"), states)
        assertSame(r.feed.room(), r.activity.liveRoom)

        // A student joining leaves showTeacherIn unset; only a teacher joining sets it to true,
        // and that teacher leaving sets it to false.
        r.feed.userIn("s2", "同学", LPConstants.LPUserType.Student)
        r.idle()
        assertNull(r.router.showTeacherIn.value)
        val teacher = r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        r.idle()
        assertEquals(true, r.router.showTeacherIn.value)
        r.feed.userOut(teacher)
        r.idle()
        assertEquals(false, r.router.showTeacherIn.value)
    }

    @Test
    fun emptyRoomCodeShowsTheLaunchErrorPage() {
        var error: LPError? = null
        CallbackManager.getInstance().roomStateListener = object : LPRoomListener.LPRoomStateListener {
            override fun onEnterRoomSuccess(context: Context) {}
            override fun onEnterRoomError(context: Context, lpError: LPError) { error = lpError }
            override fun onExitRoomSuccess(context: Context) {}
            override fun onExitRoomError(context: Context, lpError: LPError) {}
        }
        // With no code in the query, entry fails with error code -1049 before liveRoom is set. The
        // error page shows the error's message, and its negative button finishes the activity.
        val r = start("name=小明")
        assertEquals(-1049, error?.code)
        assertNull(r.activity.liveRoom)
        // The error page is added with its class's simple name as its tag.
        val page = r.activity.supportFragmentManager.findFragmentByTag(ErrorPadFragment::class.java.simpleName)!!.requireView()
        assertEquals(error?.message, page.findViewById<TextView>(R.id.live_base_dialog_main_display).text.toString())
        assertFalse(r.activity.isFinishing)
        page.findViewById<View>(R.id.live_base_dialog_negative).performClick()
        assertTrue(r.activity.isFinishing)
    }

    /** The courseware fills the room and the main video sits beside it; the teacher's switch trades their places. */
    @Test
    fun coursewareAndMainVideoTradePlacesOnTheTeachersSwitch() {
        val r = start()
        val maxScreen = r.activity.findViewById<ViewGroup>(R.id.live_room_max_screen_container)
        val mainVideo = r.activity.supportFragmentManager.findFragmentById(R.id.live_room_main_video_container) as MainVideoFragment
        // At launch the courseware view is the first child of the max-screen container.
        assertSame(r.router.ppt, maxScreen.getChildAt(0))
        val placeholder = r.router.mainVideoItem!!
        // Switching on puts the main video item's view into the max-screen container and the
        // courseware into the main video fragment's container. Switching off undoes both and
        // leaves that container empty.
        r.feed.pptVideoSwitch(true)
        r.idle()
        assertSame(placeholder.view, maxScreen.getChildAt(0))
        assertSame(r.router.ppt, mainVideo.videoContainer.getChildAt(0))
        r.feed.pptVideoSwitch(false)
        r.idle()
        assertSame(r.router.ppt, maxScreen.getChildAt(0))
        assertEquals(0, mainVideo.videoContainer.childCount)
    }

    /** Before class the countdown to the planned start shows; the class starting hides it. */
    @Test
    fun countdownShowsBeforeClassUntilItStarts() {
        // The start time is in seconds, 3725 ahead of now, so the class has not begun. The setup
        // runs before the activity reads the room info, so the countdown is visible from launch.
        val r = LiveRoomRun { it.room().roomInfo.startTime = System.currentTimeMillis() / 1000 + 3725 }.also { run = it }
        val countdown = r.activity.findViewById<View>(R.id.live_room_countdown)
        assertEquals(View.VISIBLE, countdown.visibility)
        r.feed.classStart()
        r.idle()
        assertEquals(View.GONE, countdown.visibility)
    }

    /** With the media permission, a new screen recording in the media store brings the record warning; other videos don't. */
    @Test
    fun screenRecordingBringsTheRecordWarning() {
        // The video permission is granted so the activity watches the media store. The provider is
        // registered under the media authority so that the activity's query gets the name from
        // MediaNames.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(MediaNames::class.java, MediaStore.AUTHORITY)
        val r = start()
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // A change for "VID_1.mp4" brings no warning, while the one for "Screen_Recording_1.mp4"
        // does, so the display name returned by the query decides.
        r.activity.contentResolver.notifyChange(videos.buildUpon().appendPath("VID_1.mp4").build(), null)
        r.idle()
        assertNull(r.activity.supportFragmentManager.findFragmentByTag(RecordWarningDialog::class.java.simpleName))
        r.activity.contentResolver.notifyChange(videos.buildUpon().appendPath("Screen_Recording_1.mp4").build(), null)
        r.idle()
        assertNotNull(r.activity.supportFragmentManager.findFragmentByTag(RecordWarningDialog::class.java.simpleName))
    }

    /** A media store whose videos are named by the last segment of their uri. */
    class MediaNames : ContentProvider() {
        override fun onCreate() = true
        /**
         * The query ignores the projection, selection and sort order and always returns one row,
         * so every observed uri resolves to exactly one name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
                MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun backAsksTheHostExitListenerWhichMayKeepTheRoom() {
        var callback: LPRoomListener.LPRoomExitCallback? = null
        // The exit listener keeps the callback, and the activity waits until the test calls cancel
        // or exit on it.
        CallbackManager.getInstance().exitListener = LPRoomListener.LPRoomExitListener { _, cb -> callback = cb }
        val exits = mutableListOf<Context>()
        CallbackManager.getInstance().roomStateListener = object : LPRoomListener.LPRoomStateListener {
            override fun onEnterRoomSuccess(context: Context) {}
            override fun onEnterRoomError(context: Context, lpError: LPError) {}
            override fun onExitRoomSuccess(context: Context) { exits += context }
            override fun onExitRoomError(context: Context, lpError: LPError) {}
        }
        val r = start()
        // Back with cancel keeps the room open and reports no exit; back again with exit finishes
        // the activity and reports exit success once, with the activity as its context.
        r.activity.onBackPressed()
        callback!!.cancel()
        assertFalse(r.activity.isFinishing)
        assertTrue(exits.isEmpty())
        r.activity.onBackPressed()
        callback!!.exit()
        assertTrue(r.activity.isFinishing)
        assertEquals(listOf<Context>(r.activity), exits)
    }

    @Test
    fun kickOutLeavesTheRoom() {
        val r = start()
        // A kick-out sets both actionKickOut and kickOut, shows its message as a toast and
        // finishes the activity.
        r.feed.kickOut("你已被移出教室")
        r.idle()
        assertEquals("你已被移出教室", r.router.actionKickOut.value?.message)
        assertEquals(Unit, r.router.kickOut.value)
        assertEquals("你已被移出教室", r.lastToast)
        assertTrue(r.activity.isFinishing)
    }

    /**
     * Builds the payload for a web page push; a null url leaves the key out, as the close action
     * carries none.
     */
    private fun webpage(action: String, url: String? = null) = JsonObject().apply {
        addProperty("action", action)
        url?.let { addProperty("url", it) }
    }

    @Test
    fun teacherPushedWebPageOpensWithRoomAndUserAndCloses() {
        // The user_number 42 from the query shows up in the opened url.
        val r = start("code=c1&name=小明&user_number=42")
        r.feed.broadcast("custom_webpage", webpage("student_open_webpage", "https://example.com/p?x=1"), false)
        r.idle()
        val dialog = r.activity.customWebPageDialogFragment
        assertTrue(dialog.isAdded)
        val url = dialog.requireArguments().getString("url")!!
        // The url already has "?x=1", so class_id, user_number and user_name are added after it
        // with "&". The check stops at the name value, whose encoding is not asserted.
        assertTrue(url, url.startsWith("https://example.com/p?x=1&class_id=${r.feed.room().roomInfo.roomId}&user_number=42&user_name="))

        r.feed.broadcast("custom_webpage", webpage("student_close_webpage"), false)
        r.idle()
        // The close action sets actionCloseWebpage to an empty string, and the dialog is no longer
        // added.
        assertEquals("", r.router.actionCloseWebpage.value)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun webPagePushIsNotForTheTeacherNorForOtherKeys() {
        val teacher = start("code=c1&name=王老师&user_role=teacher")
        // A teacher's room ignores the push, so actionShowWebpage stays null.
        teacher.feed.broadcast("custom_webpage", webpage("student_open_webpage", "https://example.com"), false)
        teacher.idle()
        assertNull(teacher.router.actionShowWebpage.value)
        // The teacher run is closed before the student run replaces it in the field.
        teacher.close()

        val student = start()
        // A different key is ignored, and so is a plain string value under the right key, because
        // only an object payload is read.
        student.feed.broadcast("other_key", webpage("student_open_webpage", "https://example.com"), false)
        student.feed.broadcast("custom_webpage", "student_open_webpage", false)
        student.idle()
        assertNull(student.router.actionShowWebpage.value)
    }

    @Test
    fun unansweredSpeakInviteIsWithdrawnAfterItsTimeout() {
        val r = start("code=c1&name=王老师&user_role=teacher")
        val timeouts = mutableListOf<Pair<String, Boolean>>()
        // Records every timeOutStart pair: true when an invite's timer starts, false when the
        // invite is withdrawn.
        r.router.timeOutStart.observeForever { timeouts += it }
        val asked = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        val answered = r.feed.userIn("s2", "小刚", LPConstants.LPUserType.Student)
        r.activity.inviteToSpeak(asked)
        r.activity.inviteToSpeak(answered)
        r.idle()
        assertEquals(setOf(asked.userId, answered.userId), r.router.invitingUserIds)

        // The confirmed invite leaves invitingUserIds at once.
        r.feed.speakInviteConfirm(answered)
        r.idle()
        assertEquals(setOf(asked.userId), r.router.invitingUserIds)
        // The timeout is 30 seconds: after 29 the unanswered invite is still there, and after one
        // more it is gone.
        r.advance(29)
        assertEquals(setOf(asked.userId), r.router.invitingUserIds)
        r.advance(1)
        assertTrue(r.router.invitingUserIds.isEmpty())
        // The extra 60 seconds add no entries. The order is both starts, then false for the
        // confirmed user, then false for the one that timed out.
        r.advance(60)
        assertEquals(listOf(asked.userId to true, answered.userId to true, answered.userId to false, asked.userId to false), timeouts)
    }

    @Test
    fun reportedMessageIsSubmittedWithTheTickedReasons() {
        val r = start()
        val message = r.feed.message(r.feed.userIn("s2", "同学", LPConstants.LPUserType.Student), "广告内容")
        r.idle()
        // Setting action2Report opens a ReportDialog, which ShadowDialog finds as the latest
        // dialog.
        r.router.action2Report.value = message
        val dialog = ShadowDialog.getLatestDialog() as ReportDialog
        assertTrue(dialog.isShowing)
        // Submitting stores the ticked reasons under the message id, closes the dialog, shows the
        // success toast and disposes of disposableOfReport.
        dialog.submitListener!!.onSubmit(listOf("广告"))
        r.idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("广告"), r.feed.room().chatVM.getReportReasons(message.id))
        assertEquals("提交成功", r.lastToast)
        assertTrue(r.activity.disposableOfReport!!.isDisposed)

        // The room's chat holds no message with the id "gone", so this submit ends in the failure
        // toast.
        r.router.action2Report.value = LPMessageModel().apply { id = "gone" }
        (ShadowDialog.getLatestDialog() as ReportDialog).submitListener!!.onSubmit(listOf("广告"))
        r.idle()
        assertEquals("提交失败", r.lastToast)
    }

    @Test
    fun loginConflictGoesToTheHostListenerElseLeaves() {
        var endType: LPConstants.LPEndType? = null
        var callback: LPRoomListener.LPRoomExitCallback? = null
        // The conflict listener gets the end type and a callback; the activity stays open until
        // cancel is called, and then it finishes.
        CallbackManager.getInstance().enterRoomConflictListener = LPRoomListener.RoomEnterConflictListener { _, type, cb ->
            endType = type
            callback = cb
        }
        val r = start()
        r.feed.loginConflict(LPConstants.LPEndType.PC_Client)
        r.idle()
        assertEquals(LPConstants.LPEndType.PC_Client, endType)
        assertFalse(r.activity.isFinishing)
        callback!!.cancel()
        assertTrue(r.activity.isFinishing)
        r.close()

        // The previous close cleared the conflict listener, so with none set a conflict finishes
        // the activity directly.
        val alone = start()
        alone.feed.loginConflict(LPConstants.LPEndType.Android)
        alone.idle()
        assertTrue(alone.activity.isFinishing)
    }

    @Test
    fun messageWallShowsEachMessageForFiveSecondsInTheLiveWallTemplate() {
        // The LIVE_WALL template is set before launch, because only that template shows the wall.
        val r = LiveRoomRun { it.room().template = LPConstants.TemplateType.LIVE_WALL }.also { run = it }
        val wall = r.activity.findViewById<TextView>(R.id.live_room_msg_wall_tv)!!
        val user = r.feed.userIn("s2", "同学", LPConstants.LPUserType.Student)
        r.feed.message(user, "第一条")
        r.idle()
        assertEquals(View.VISIBLE, wall.visibility)
        assertEquals("第一条", wall.text.toString())
        // The first message comes at 0 s and the second at 3 s. At 6 s the second is still shown,
        // and at 8 s (3 + 5) the wall hides, so each message restarts its five seconds.
        r.advance(3)
        r.feed.message(user, "第二条")
        r.idle()
        r.advance(3)
        assertEquals(View.VISIBLE, wall.visibility)
        assertEquals("第二条", wall.text.toString())
        r.advance(2)
        assertEquals(View.GONE, wall.visibility)
    }

    @Test
    fun messageWallStaysHiddenOutsideTheLiveWallTemplate() {
        val r = start()
        r.feed.message(r.feed.userIn("s2", "同学", LPConstants.LPUserType.Student), "你好")
        r.idle()
        // Outside LIVE_WALL the wall stays GONE even after a message arrives.
        assertEquals(View.GONE, r.activity.findViewById<TextView>(R.id.live_room_msg_wall_tv)!!.visibility)
    }

    @Test
    fun studentResponderCountsDownThenShowsTheRobButtonUntilTheEnd() {
        val r = start()
        val container = r.activity.responderButtonContainer!!
        // prepareTime is 3: advance(0) runs the first tick, which shows "3", and two seconds later
        // it shows "1" with the rob button not yet attached.
        r.feed.answerRacerStart(LPAnswerRacerStartModel().apply { prepareTime = 3 })
        r.idle()
        r.advance(0)
        val counting = r.activity.responderPrepareView.findViewById<TextView>(R.id.responder_student_counting_down)!!
        assertEquals("3", counting.text.toString())
        r.advance(2)
        assertEquals("1", counting.text.toString())
        assertNull(r.activity.responderRobButton.parent)
        // At the third second the prepare view is removed and the rob button goes into the
        // container.
        r.advance(1)
        assertNull(r.activity.responderPrepareView.parent)
        assertSame(container, r.activity.responderRobButton.parent)

        // Robbing makes the current user the winner, under the name from the query, and takes the
        // button away.
        r.activity.responderRobButton.performClick()
        r.idle()
        assertEquals("小明", r.router.responderEnd.value?.winner?.name)
        assertNull(r.activity.responderRobButton.parent)
    }

    @Test
    fun teacherGetsNoRobButton() {
        val r = start("code=c1&name=王老师&user_role=teacher")
        // A teacher still gets responderStart, but no button is ever added to the container.
        r.feed.answerRacerStart(LPAnswerRacerStartModel())
        r.idle()
        r.advance(5)
        assertNotNull(r.router.responderStart.value)
        assertEquals(0, r.activity.responderButtonContainer!!.childCount)
    }

    @Test
    fun presenterScreenShareMovesTheVideoToTheMainAreaUntilItStops() {
        val r = start("code=c1&name=王老师&user_role=teacher")
        // With the camera, audio and overlay permissions granted and the current user as
        // presenter, startScreenShare runs without any prompt.
        shadowOf(r.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        val room = r.feed.room()
        r.feed.presenter(room.currentUserModel())
        r.activity.startScreenShare()
        r.idle()
        assertTrue(r.activity.screenShareHelper!!.isScreenSharing)
        assertTrue(room.isVideoInMain)

        // Closing the share dialog stops the share, takes the video out of the main area and sets
        // actionAttachLocalVideo to false.
        r.activity.closeScreenShareDialog()
        r.idle()
        assertFalse(room.isVideoInMain)
        assertEquals(false, r.router.actionAttachLocalVideo.value)
    }

    /** In a type 5 room without overlay permission, beauty is off on the overlay settings screen and back once it returns. */
    @Test
    fun beautyComesBackAfterTheOverlaySettingsForScreenShare() {
        val r = start("code=c1&name=王老师&user_role=teacher")
        shadowOf(r.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The resolve info gives the overlay settings intent a target, so the activity can start
        // it for a result.
        shadowOf(r.activity.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + r.activity.packageName)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Overlay" } })
        val room = r.feed.room()
        room.roomInfo.webRTCType = 5
        room.recorder.beautyLevel = 0.6f
        r.activity.startScreenShare()
        r.idle()
        assertEquals(0f, room.recorder.beautyLevel)
        // receiveResult returns the started intent's result to the activity, which brings back the
        // saved level of 0.6.
        shadowOf(r.activity).receiveResult(shadowOf(r.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(0.6f, room.recorder.beautyLevel)
    }
}
