/*
 * Drives a LiveRoomRun, built from a query string, through room events and then reads the LiveData
 * that the router and live-room view models expose. Each test starts a run with start() or
 * teacher(), which also stores it for tearDown. The push extension runs an event lambda with the
 * run as receiver and then idles. Users come from feed.userIn, and later publish, presenter,
 * raceAnswer and forbidChat calls refer back to them. Values that no event has set stay null, so
 * many checks use assertNull to prove that an event was dropped.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel.MediaStatus
import com.baijiayun.liveuibase.viewmodel.RouterViewModel.QuizStatus
import com.google.gson.JsonObject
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

/**
 * The room's events, pushed through the stand-in's feed into a started LiveRoomActivity, reach the
 * router and live-room view models by the rules of the viewmodel/ handlers.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveRoomViewModelTest {
    /**
     * Holds only the most recent run, because start() overwrites it. A test that opens two runs
     * must close the first one itself.
     */
    private var run: LiveRoomRun? = null

    /**
     * The default query gives no user_role; quiz and attention events reach this user, and tests
     * treat it as the student case.
     */
    private fun start(query: String = "code=c1&name=小明"): LiveRoomRun = LiveRoomRun(query).also { run = it }

    /**
     * The same room code with user_role=teacher, used to check events that teacher-side handlers
     * drop or treat differently.
     */
    private fun teacher(): LiveRoomRun = start("code=c1&name=王老师&user_role=teacher")

    @After
    fun tearDown() {
        // Stays null when a test never reached start(), so nothing is closed.
        run?.close()
    }

    /**
     * The lambda runs with the run as receiver so tests can write feed calls directly. idle() then
     * runs work posted to the paused looper before any assertion reads a value.
     */
    private fun LiveRoomRun.push(event: LiveRoomRun.() -> Unit) {
        event()
        idle()
    }

    @Test
    fun classStartAndEndAreRouted() {
        val r = start()
        // isClassStarted starts as null, not false; it gets no value until a class event arrives.
        assertNull(r.router.isClassStarted.value)
        r.push { feed.classStart() }
        assertEquals(true, r.router.isClassStarted.value)
        r.push { feed.classEnd() }
        assertEquals(false, r.router.isClassStarted.value)
        // classEnd carries Unit as a separate signal next to the boolean.
        assertEquals(Unit, r.router.classEnd.value)
    }

    @Test
    fun teacherMediaBecomesOneStatusChangePerUpdate() {
        val r = start()
        val vm = r.activity.liveRoomViewModel
        val t = r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        // This publish comes before classStart and is not turned into a status.
        r.push { feed.publish(t, true, true) }
        assertNull("before class nothing passes", vm.mediaStatus.value)

        r.push { feed.classStart() }
        // This is the first update after class start with both flags on. It yields VIDEO_AUDIO_ON
        // and sets both teacher flags.
        r.push { feed.publish(t, true, true) }
        assertEquals(MediaStatus.VIDEO_AUDIO_ON, vm.mediaStatus.value)
        assertTrue(vm.teacherVideoOn && vm.teacherAudioOn)
        // Video stays on and audio goes off, so the status is AUDIO_CLOSE; the unchanged video is
        // not reported.
        r.push { feed.publish(t, true, false) }
        assertEquals(MediaStatus.AUDIO_CLOSE, vm.mediaStatus.value)
        // Only audio comes back, so the status is AUDIO_ON.
        r.push { feed.publish(t, true, true) }
        assertEquals(MediaStatus.AUDIO_ON, vm.mediaStatus.value)
        r.push { feed.publish(t, false, true) }
        assertEquals(MediaStatus.VIDEO_CLOSE, vm.mediaStatus.value)
        // The previous update was (false, true), so only audio changed here, yet reaching both-off
        // reports the combined VIDEO_AUDIO_CLOSE.
        r.push { feed.publish(t, false, false) }
        assertEquals(MediaStatus.VIDEO_AUDIO_CLOSE, vm.mediaStatus.value)
        assertFalse(vm.teacherVideoOn || vm.teacherAudioOn)
        // From both off, only video returns, so the status is VIDEO_ON rather than a combined
        // value.
        r.push { feed.publish(t, true, false) }
        assertEquals(MediaStatus.VIDEO_ON, vm.mediaStatus.value)
    }

    @Test
    fun teacherExtraStreamsOnlyReportTheirVideo() {
        val r = start()
        val vm = r.activity.liveRoomViewModel
        val t = r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        r.push { feed.classStart() }
        // A screen-share source goes to extraMediaChange as a pair of source and video flag. The
        // main mediaStatus and teacherVideoOn are left untouched.
        r.push { feed.publish(t, LPConstants.MediaSourceType.ExtScreenShare, true, false) }
        assertEquals(LPConstants.MediaSourceType.ExtScreenShare to true, vm.extraMediaChange.value)
        assertNull(vm.mediaStatus.value)
        assertFalse(vm.teacherVideoOn)
    }

    @Test
    fun mediaOfStudentsOrSeenByTheTeacherIsIgnored() {
        val s = start()
        val student = s.feed.userIn("s2", "同学", LPConstants.LPUserType.Student)
        s.push { feed.classStart() }
        // A student's publish does not become a media status.
        s.push { feed.publish(student, true, true) }
        assertNull(s.activity.liveRoomViewModel.mediaStatus.value)
        // Closed here because teacher() below replaces run, and tearDown would only close that
        // second run.
        s.close()

        val t = teacher()
        val other = t.feed.userIn("t2", "李老师", LPConstants.LPUserType.Teacher)
        t.push { feed.classStart() }
        // In a teacher's own room, another teacher's publish is not turned into a status either.
        t.push { feed.publish(other, true, true) }
        assertNull(t.activity.liveRoomViewModel.mediaStatus.value)
    }

    @Test
    fun mixModePresenterIsRouted() {
        val r = start()
        val t = r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        // Mix mode is switched on before the presenter event. The router then holds the very same
        // user object, which assertSame checks.
        r.push { feed.mixMode(true, t) }
        r.push { feed.presenter(t) }
        assertSame(t, r.router.notifyMixModePresenterChange.value)
    }

    @Test
    fun galleryLayoutIsRoutedAsTrueOthersAsFalse() {
        val r = start()
        // GALLERY gives true; SPEAKER, like any other layout, gives false.
        r.push { feed.roomLayout(LPConstants.RoomLayoutMode.GALLERY) }
        assertEquals(true, r.router.actionRoomLayoutSwitch.value)
        r.push { feed.roomLayout(LPConstants.RoomLayoutMode.SPEAKER) }
        assertEquals(false, r.router.actionRoomLayoutSwitch.value)
    }

    /**
     * Builds a quiz payload. quiz_id is left out when id is null, end_flag is always written, and
     * solution is added only when given, so each test can vary one field.
     */
    private fun quiz(id: String? = "q1", endFlag: Int = 0, solution: JsonObject? = null) = JsonObject().apply {
        id?.let { addProperty("quiz_id", it) }
        addProperty("end_flag", endFlag)
        solution?.let { add("solution", it) }
    }

    @Test
    fun quizPhasesReachStudents() {
        val r = start()
        val start = quiz()
        // quizStatus pairs the phase with a wrapper whose data is the same JsonObject that was
        // pushed.
        r.push { feed.quizStart(start) }
        assertEquals(QuizStatus.START, r.router.quizStatus.value?.first)
        assertSame(start, r.router.quizStatus.value?.second?.data)
        r.push { feed.quizSolution(quiz()) }
        assertEquals(QuizStatus.SOLUTION, r.router.quizStatus.value?.first)
        // An empty solution object still passes as a result, unlike the non-empty one below.
        r.push { feed.quizRes(quiz(solution = JsonObject())) }
        assertEquals(QuizStatus.RES, r.router.quizStatus.value?.first)
        r.push { feed.quizEnd(quiz()) }
        assertEquals(QuizStatus.END, r.router.quizStatus.value?.first)
    }

    @Test
    fun quizResultNeedsAnIdNoSolutionAndNoEndFlag() {
        val r = start()
        // Each of these three breaks one condition: end_flag is 1, quiz_id is missing, or the
        // solution is non-empty. None of them sets quizStatus.
        r.push { feed.quizRes(quiz(endFlag = 1)) }
        r.push { feed.quizRes(quiz(id = null)) }
        r.push { feed.quizRes(quiz(solution = JsonObject().apply { addProperty("a", "B") })) }
        assertNull(r.router.quizStatus.value)
        // The default payload has id q1, end_flag 0 and no solution, and it is accepted as RES.
        r.push { feed.quizRes(quiz()) }
        assertEquals(QuizStatus.RES, r.router.quizStatus.value?.first)
    }

    @Test
    fun quizIsNotForTeachers() {
        val r = teacher()
        // A teacher drops all four phases, so quizStatus is never set.
        r.push { feed.quizStart(quiz()) }
        r.push { feed.quizRes(quiz()) }
        r.push { feed.quizSolution(quiz()) }
        r.push { feed.quizEnd(quiz()) }
        assertNull(r.router.quizStatus.value)
    }

    @Test
    fun classroomToolsAreRouted() {
        val r = start()
        val timer = LPBJTimerModel()
        // showTimer pairs visibility with the model itself; timerEnd sends false.
        r.push { feed.timerStart(timer) }
        assertEquals(true, r.router.showTimer.value?.first)
        assertSame(timer, r.router.showTimer.value?.second)
        r.push { feed.timerEnd() }
        assertEquals(false, r.router.showTimer.value?.first)

        val race = LPAnswerRacerStartModel()
        r.push { feed.answerRacerStart(race) }
        assertSame(race, r.router.responderStart.value)
        // The user passed to raceAnswer comes back as the winner on responderEnd.
        r.push { feed.raceAnswer(feed.userIn("s2", "同学", LPConstants.LPUserType.Student)) }
        assertEquals("同学", r.router.responderEnd.value?.winner?.name)

        val packet = LPRedPacketModel()
        r.push { feed.redPacket(packet) }
        // The red packet arrives as a pair of true and the same model.
        assertEquals(true to packet, r.router.action2RedPacketUI.value)
    }

    @Test
    fun rollCallCanBeAnsweredUntilItTimesOut() {
        val r = start()
        r.push { feed.rollCall(30) }
        // showRollCall carries the countdown seconds and a callback. Calling the callback marks
        // the roll call answered on the room's toolBoxVM.
        val (seconds, rollCall) = r.router.showRollCall.value!!
        assertEquals(30, seconds)
        assertFalse(r.feed.room().toolBoxVM.isRollCallAnswered)
        rollCall.call()
        assertTrue(r.feed.room().toolBoxVM.isRollCallAnswered)
        // A timeout sends false to dismissRollCall.
        r.push { feed.rollCallTimeOut() }
        assertEquals(false, r.router.dismissRollCall.value)
    }

    @Test
    fun onlyAnnouncementsWithContentOrLinkOpenThePanel() {
        val r = start()
        // With empty content and no link, the panel is not opened and the value stays null.
        r.push { feed.announcement("", null) }
        assertNull(r.router.actionShowAnnouncementFragment.value)
        // A link alone, with null content, is enough to open the panel.
        r.push { feed.announcement(null, "https://example.com") }
        assertEquals(true, r.router.actionShowAnnouncementFragment.value)
    }

    @Test
    fun refusedSpeakApplyAndServerTextBecomeToasts() {
        val r = start()
        // mediaControl(true, true) raises no toast; (false, false) raises the full-speakers toast.
        r.push { feed.mediaControl(true, true) }
        assertNull(r.activity.liveRoomViewModel.showToast.value)
        r.push { feed.mediaControl(false, false) }
        assertEquals("发言人数已满，请先关闭其他人音视频", r.lastToast)
        // Server text is shown unchanged as the toast.
        r.push { feed.serverToast("老师已开启录制") }
        assertEquals("老师已开启录制", r.lastToast)
    }

    @Test
    fun forbiddenChattersAreTracked() {
        val r = teacher()
        val a = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        val b = r.feed.userIn("s2", "小刚", LPConstants.LPUserType.Student)
        // A positive duration adds the user number to forbidChatUserNums, and duration 0 removes
        // it again. The set therefore holds only users who are still muted.
        r.push { feed.forbidChat(a, 60) }
        r.push { feed.forbidChat(b, 60) }
        assertEquals(setOf("s1", "s2"), r.router.forbidChatUserNums)
        r.push { feed.forbidChat(a, 0) }
        assertEquals(setOf("s2"), r.router.forbidChatUserNums)
    }

    @Test
    fun attentionCheckIsForStudentsOnly() {
        val s = start()
        s.push { feed.attentionDetection(JsonObject()) }
        assertEquals(Unit, s.activity.liveRoomViewModel.reportAttention.value)
        s.close()

        val t = teacher()
        t.push { feed.attentionDetection(JsonObject()) }
        assertNull(t.activity.liveRoomViewModel.reportAttention.value)
    }

    @Test
    fun cloudRecordStartsUnlessProcessingAShortClass() {
        val r = teacher()
        val room = r.feed.room()
        // Status 2 with false shows the cannot-record toast and does not start recording; the same
        // status with true starts it.
        r.push { feed.playbackProcessStatus(2, false) }
        assertEquals("当前无法开启新录制", r.lastToast)
        assertTrue(room.cloudRecordStatus != LPConstants.CloudRecordStatus.Recording)
        r.push { feed.playbackProcessStatus(2, true) }
        assertEquals(LPConstants.CloudRecordStatus.Recording, room.cloudRecordStatus)
        // Recording is stopped first so the next step shows that status 1 with false starts it
        // again.
        room.requestCloudRecord(LPConstants.CloudRecordStatus.Stopped)
        r.push { feed.playbackProcessStatus(1, false) }
        assertEquals(LPConstants.CloudRecordStatus.Recording, room.cloudRecordStatus)
    }

    @Test
    fun subscriptionsEndWithTheViewModels() {
        val r = start()
        // Driving the activity through destroy ends the view models. A timer event sent afterwards
        // must no longer reach the router.
        r.controller.pause().stop().destroy()
        r.push { feed.timerStart(LPBJTimerModel()) }
        assertNull(r.router.showTimer.value)
    }
}
