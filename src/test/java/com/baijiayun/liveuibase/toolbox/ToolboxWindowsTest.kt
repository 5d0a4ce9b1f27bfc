/*
 * Exercises the toolbox windows one by one: the chat's command lottery, the bonus-points ranking
 * and bubble, the roll call, the responder and the shared web page. Each test starts a room
 * through start or teacher and then drives it either from the room feed (users joining, answers,
 * broadcasts) or by tapping the window's views. Results are read from the views, the router or the
 * room's view models. place puts a window into the activity's content and idles the looper, and
 * advance moves time on so that countdowns run. tearDown closes the room and then resets the
 * global roll-call status and responder records.
 */
package com.baijiayun.liveuibase.toolbox

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl
import com.baijiayun.livecore.RoomFeed
import com.baijiayun.livecore.models.LPCommandLotteryModel
import com.baijiayun.livecore.models.LPWebPageInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseTitleWindow2
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.chat.ChatPadFragment
import com.baijiayun.liveuibase.toolbox.bonuspoints.BonusPointsPopupWindow
import com.baijiayun.liveuibase.toolbox.bonuspoints.BonusPointsWindow
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.browser.Tuple
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.utils.responderRecord
import com.baijiayun.liveuibase.utils.rollCallStatus
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ToolboxWindowsTest {
    /**
     * The last room made by start, closed in tearDown. restoredPageWindowScalesFromItsCornerAgain
     * also reads it directly.
     */
    private var run: LiveRoomRun? = null

    /**
     * The default query joins with no user_role. setup is passed to LiveRoomRun as given, and each
     * call replaces the room that tearDown will close.
     */
    private fun start(query: String = "code=c1&name=小明", setup: ((RoomFeed) -> Unit)? = null): LiveRoomRun =
        LiveRoomRun(query, setup).also { run = it }

    /**
     * Joins with user_role=teacher, which the admin windows below need.
     */
    private fun teacher() = start("code=c1&name=王老师&user_role=teacher")

    @After
    fun tearDown() {
        run?.close()
        rollCallStatus = RollCallStatus.None
        // responderRecord is global too; a fresh list keeps earlier winners out of the record list
        // checked in responderWinnerIsShownAndInvitedToSpeak.
        responderRecord = arrayListOf()
    }

    /**
     * Adds the view to the activity's content and idles once, so pending layout and posted work
     * run before the test reads the view. It returns the same view so calls can be chained.
     */
    private fun LiveRoomRun.place(view: View): View {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        idle()
        return view
    }

    /**
     * A missing id ends in a NullPointerException rather than in an empty string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /**
     * single throws unless exactly one text view below shows the text, so two rows with the same
     * name would fail the lookup.
     */
    private fun View.withText(text: String): View = textViews().single { it.text.toString() == text }

    /** A command lottery shows its code word and a countdown; a tap says it in chat; the bubble goes when time is up. */
    @Test
    fun commandLotteryBubbleSaysTheCodeWordUntilTimeIsUp() {
        val r = start()
        val chat = ChatPadFragment.newInstance()
        r.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        r.idle()
        // Sets the router's live data directly instead of going through the room feed. beginTime
        // is the current time in seconds, so the lottery has just begun and runs for 60 seconds.
        r.router.actionCommandLotteryStart.value = LPCommandLotteryModel().apply {
            beginTime = System.currentTimeMillis() / 1000
            duration = 60
            showCommand = true
            command = "芝麻开门"
        }
        r.idle()
        val root = chat.requireView()
        val bubble = root.findViewById<View>(R.id.fragment_chat_command_bubble_container)
        val countdown = root.findViewById<View>(R.id.fragment_chat_command_countdown_container)
        assertEquals(View.VISIBLE, bubble.visibility)
        // Reads 59 or 60 depending on whether a second boundary passed between beginTime and the
        // first draw. The test keeps the reading and advances by exactly that many seconds.
        val left = root.text(R.id.fragment_chat_command_countdown_tv).toLong()
        assertTrue("$left", left in 59..60)
        assertTrue(r.router.isLotterying)

        bubble.performClick()
        r.idle()
        // The bubble tap adds the code word as the newest chat message, read at index count - 1.
        assertEquals("芝麻开门", chat.chatViewModel.getMessage(chat.chatViewModel.count - 1).content)

        // Advancing by the shown count leaves the label at 1, not 0. For example, 60 shown and 60
        // advanced reads 1. One more second hides the bubble and the countdown and clears
        // isLotterying.
        r.advance(left)
        assertEquals("1", root.text(R.id.fragment_chat_command_countdown_tv))
        r.advance(1)
        assertEquals(View.GONE, bubble.visibility)
        assertEquals(View.GONE, countdown.visibility)
        assertFalse(r.router.isLotterying)
    }

    /** The room's command lottery reaches the chat; a tap on the bubble sends the code word, which takes part, and the teacher's draw ends it. */
    @Test
    fun roomsCommandLotteryReachesTheChatAndEndsWithTheDraw() {
        val r = start()
        val chat = ChatPadFragment.newInstance()
        r.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        // Here the lottery comes from the room feed with the code word and 60 seconds, so the path
        // from the room to the chat is covered, not just the router's value.
        r.feed.commandLotteryStart("芝麻开门", 60)
        r.idle()
        val root = chat.requireView()
        val bubble = root.findViewById<View>(R.id.fragment_chat_command_bubble_container)
        assertEquals(View.VISIBLE, bubble.visibility)
        assertEquals("芝麻开门", root.text(R.id.tvCommand))

        bubble.performClick()
        r.idle()
        assertEquals("芝麻开门", chat.chatViewModel.getMessage(chat.chatViewModel.count - 1).content)
        // Taking part hides the bubble at once and shows the took-part toast, while the countdown
        // stays until the draw.
        assertEquals(View.GONE, bubble.visibility)
        assertEquals("您已参与口令抽奖", r.lastToast)
        // A draw with one winner hides the countdown and leaves the current user as the only name
        // in the router's hit list.
        r.feed.commandLotteryEnd(1)
        r.idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.fragment_chat_command_countdown_container).visibility)
        assertEquals(listOf("小明"), r.router.action2Lottery.value!!.hitList.map { it.name })
    }

    /** The teacher sees the room's ranking and the remaining points, and picks the top 5. */
    @Test
    fun teacherSeesTheRankingAndPicksTheTopFive() {
        val r = teacher()
        val room = r.feed.room()
        // Set before the window is built, so the remaining-points label reads 80.
        room.toolBoxVM.remainPoints = 80
        (1..6).forEach { r.feed.bonusPoints(r.feed.userIn("s$it", "学员$it", LPConstants.LPUserType.Student), it * 10L) }
        val window = BonusPointsWindow(r.activity)
        val root = r.place(window.view)
        assertEquals("积分排行榜", root.text(R.id.title_tv))
        assertEquals("剩余积分：80", root.text(R.id.remain_tv))
        // The selector starts on the top 10; with only six students, all six are listed.
        assertEquals("前10名", root.text(R.id.select_top_tv))
        val list = window.allUserFragment!!.requireView().findViewById<ListView>(R.id.list_view)
        // Builds each row through the adapter, so the check does not depend on the list having
        // been measured or laid out.
        fun names() = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).text(R.id.user_name_tv) }
        assertEquals(listOf("学员6", "学员5", "学员4", "学员3", "学员2", "学员1"), names())

        root.findViewById<View>(R.id.select_ll_container).performClick()
        // The selector opens a popup; its top-5 option is found by its text and tapped.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.withText("前5名").performClick()
        r.idle()
        assertEquals("前5名", root.text(R.id.select_top_tv))
        // Only the five highest remain, and student 1 with 10 points is cut.
        assertEquals(listOf("学员6", "学员5", "学员4", "学员3", "学员2"), names())
    }

    /** A student sees only their own rank and points. */
    @Test
    fun studentSeesOwnRankAndPoints() {
        val r = start()
        r.feed.bonusPoints(r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student), 50)
        // The other student has 50 points and the current user has 30, so the current user ranks
        // second.
        r.feed.bonusPoints(r.feed.room().currentUserModel(), 30)
        val window = BonusPointsWindow(r.activity)
        val root = r.place(window.view)
        assertEquals("我的积分", root.text(R.id.title_tv))
        // A student gets no bottom container, only their own rank and points.
        assertEquals(View.GONE, root.findViewById<View>(R.id.bottom_container).visibility)
        val mine = window.allUserFragment!!.requireView()
        assertEquals("第2名", mine.text(R.id.bonus_points_rank_tv))
        assertEquals("30", mine.text(R.id.bonus_points_tv))
    }

    /** The "+N" bubble shows the points over its anchor and passes a tap on. */
    @Test
    fun bonusPointsBubbleShowsThePointsAndPassesTheTap() {
        val r = start()
        val anchor = r.place(TextView(r.activity).apply { text = "积分" })
        var taps = 0
        // The bubble is built with 5 points and shows them as +5.
        val bubble = BonusPointsPopupWindow(r.activity, 5)
        bubble.clickListener = View.OnClickListener { taps++ }
        bubble.show(anchor)
        r.idle()
        assertTrue(bubble.isShowing)
        assertEquals("+5", bubble.contentView.text(R.id.bonus_points_add_tv))
        // The tap goes to the text's parent, the bubble body, and reaches clickListener exactly
        // once.
        bubble.contentView.findViewById<View>(R.id.bonus_points_add_tv).let { (it.parent as View) }.performClick()
        assertEquals(1, taps)
    }

    /** The teacher picks 30 s and starts a roll call; the room counts it down, then sends which online students answered. */
    @Test
    fun teacherStartsARollCallAndSeesWhoAnswered() {
        val r = teacher()
        // Three students join but only this one answers, which gives one signed in and two not.
        val answering = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        r.feed.userIn("s2", "小刚", LPConstants.LPUserType.Student)
        r.feed.userIn("s3", "小丽", LPConstants.LPUserType.Student)
        val window = AdminRollCallWindow(r.activity)
        val root = r.place(window.view)
        // init is called after the view has been placed; the 30 s choice and confirm come after
        // it.
        window.init()
        root.findViewById<View>(R.id.tv_30s).performClick()
        assertEquals("点名时长：30秒", root.text(R.id.tv_roll_call_time))
        root.findViewById<View>(R.id.tv_confirm).performClick()
        // After 18 of the 30 seconds, the status is Going and the tip shows 12 seconds left.
        r.advance(18)
        assertEquals(RollCallStatus.Going, rollCallStatus)
        assertEquals("12秒后结束点名", root.text(R.id.tv_countdown_tip))

        r.feed.rollCallAnswer(answering)
        // The remaining 12 seconds end the roll call, and the main button turns to calling again.
        r.advance(12)
        assertEquals("再次点名", root.text(R.id.tv_roll_call))
        // Putting the window into CoolDown with 5 seconds shows the result lists and the again
        // button with (5s), disabled.
        window.showRollCallState(RollCallStatus.CoolDown, 5)
        r.idle()
        assertEquals("已签到(1)", root.text(R.id.tv_roll_call_ack_count))
        assertEquals("未签到(2)", root.text(R.id.tv_roll_call_nack_count))
        // Each name's row is its text view's parent, and rows are shown or hidden by the picked
        // list.
        fun listing(name: String) = root.withText(name).parent as View
        // The not-signed-in list is shown first: the absent student is visible and the one who
        // answered is hidden.
        assertEquals(View.VISIBLE, listing("小刚").visibility)
        assertEquals(View.GONE, listing("小红").visibility)
        // Tapping the signed-in count swaps the two lists.
        root.findViewById<View>(R.id.tv_roll_call_ack_count).performClick()
        assertEquals(View.GONE, listing("小刚").visibility)
        assertEquals(View.VISIBLE, listing("小红").visibility)
        val again = root.findViewById<TextView>(R.id.tv_roll_call)
        assertEquals("再次点名(5s)", again.text.toString())
        assertFalse(again.isEnabled)
        // A countdown of 0 enables the button again. Tapping it returns to the setup with the last
        // 30 s duration kept.
        window.setRollCallCountDown(0, false)
        assertTrue(again.isEnabled)
        again.performClick()
        assertEquals("点名时长：30秒", root.text(R.id.tv_roll_call_time))
        // Closing removes the view from its parent.
        root.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(null, root.parent)
    }

    /** The responder opens ready to publish: the lead time, reset and publish show; the publishing part and the winner box wait for a round. */
    @Test
    fun responderOpensReadyToPublish() {
        val r = teacher()
        val root = r.place(ResponderWindow(r.activity).view)
        // isShown needs the view and all its ancestors to be visible, so a child of a hidden group
        // counts as not shown.
        fun shown(id: Int) = root.findViewById<View>(id).isShown
        assertTrue(listOf(R.id.responder_countdown_time_tv, R.id.responder_reset_btn, R.id.responder_publish_btn).all(::shown))
        assertFalse(listOf(R.id.responder_revoke_btn, R.id.responder_finish_btn, R.id.responder_edit_again_btn, R.id.ll_responder_winner_container).any(::shown))
    }

    /** The teacher sets a lead time and publishes (the room's start carries it to the students' countdown); the first student to answer wins and can be invited to speak. */
    @Test
    fun responderWinnerIsShownAndInvitedToSpeak() {
        val r = teacher()
        val student = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        val window = ResponderWindow(r.activity)
        val root = r.place(window.view)
        // Three taps on plus bring the lead time to 3.
        repeat(3) { root.findViewById<View>(R.id.responder_plus_btn).performClick() }
        assertEquals("3", root.text(R.id.responder_countdown_time_tv))
        root.findViewById<View>(R.id.responder_publish_btn).performClick()
        r.idle()
        // The publish reaches the router's responderStart carrying the 3-second lead time.
        assertEquals(3, r.router.responderStart.value!!.prepareTime)
        // advance(0) runs only what is already due; after it, the finish button counts down the
        // 30-second round.
        r.advance(0)
        assertEquals("结束抢答(30)", root.text(R.id.responder_finish_btn))

        // The first answer from the room makes this student the winner.
        r.feed.raceAnswer(student)
        r.idle()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_responder_winner_container).visibility)
        assertEquals("小红", root.text(R.id.responder_bingo_user_tv))
        root.findViewById<View>(R.id.responder_invite_answer_btn).performClick()
        r.idle()
        // Inviting puts exactly the winner's id into the router's inviting set.
        assertEquals(setOf(student.userId), r.router.invitingUserIds)

        // The record list holds only this round's winner, because tearDown emptied the global
        // records.
        root.findViewById<View>(R.id.responder_record_tv).performClick()
        val records = root.findViewById<ListView>(R.id.responder_record_listview)
        assertEquals(1, records.adapter.count)
        assertEquals("小红", records.adapter.getView(0, null, records).text(R.id.tv_responder_username))
    }

    /** The teacher's publish comes back from the room as its responder start (as it goes to the students' countdown) and
     *  shows the publishing state; with nobody answering, it finishes by itself after 30 s. */
    @Test
    fun responderFinishesByItselfAfterThirtySeconds() {
        val r = teacher()
        val root = r.place(ResponderWindow(r.activity).view)
        root.findViewById<View>(R.id.responder_publish_btn).performClick()
        r.idle()
        // Publishing with the default lead time also goes through the router's responderStart.
        assertNotNull(r.router.responderStart.value)
        // At 29 seconds, one second is left on the finish button. The 30th second ends the round
        // with no answer and offers editing again.
        r.advance(29)
        assertEquals("结束抢答(1)", root.text(R.id.responder_finish_btn))
        r.advance(1)
        assertEquals("无人抢答", root.text(R.id.responder_publish_success))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.responder_edit_again_btn).visibility)
    }

    /** A revoked round goes back to publishing; its 30 s countdown does not finish it. */
    @Test
    fun revokedResponderIsNotFinishedByItsCountdown() {
        val r = teacher()
        val root = r.place(ResponderWindow(r.activity).view)
        root.findViewById<View>(R.id.responder_publish_btn).performClick()
        r.idle()
        // Revoking returns to the publish form; the full 30 seconds then pass without switching to
        // the finished view.
        root.findViewById<View>(R.id.responder_revoke_btn).performClick()
        r.idle()
        r.advance(30)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.responder_to_publish_ll).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.responder_publishing_rl).visibility)
    }

    /**
     * Records only the open, close and webpage callbacks, as strings in call order; the layout
     * callbacks do nothing.
     */
    private class BrowserCalls : BrowserWindow.BrowserChangeListener {
        val calls = mutableListOf<String>()
        override fun onOpenBrowser(isOpen: Boolean) { calls += "open:$isOpen" }
        override fun onCloseBrowser() { calls += "close" }
        override fun onRepositionWebpage(tuple: Tuple) {}
        override fun onOpenWebpage(browserWindow: BrowserWindow) { calls += "webpage" }
        override fun onMaxInSync(window: BaseTitleWindow2) {}
        override fun onResetMaxInSync(window: BaseTitleWindow2) {}
        override fun onMinInSync(window: BaseTitleWindow2) {}
        override fun onResetMinInSync(window: BaseTitleWindow2) {}
        override fun onMaxInFull(window: BaseTitleWindow2) {}
        override fun onResetInFull(window: BaseTitleWindow2) {}
    }

    /** The teacher previews a typed address, publishes it to the class, closes it for all, and takes it back. */
    @Test
    fun teacherPreviewsPublishesAndTakesBackAPage() {
        val r = teacher()
        val room = r.feed.room()
        val window = BrowserWindow(r.activity)
        val host = BrowserCalls()
        window.setBrowserChangeListener(host)
        val root = r.place(window.view)
        val web = root.findViewById<BJWebViewImpl>(R.id.window_publish_browser_web_view)
        val address = root.findViewById<EditText>(R.id.window_publish_browser_et_url)
        address.setText("127.0.0.1:8080/lesson")
        // The GO action on the address field loads the preview without publishing it.
        address.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://127.0.0.1:8080/lesson", shadowOf(web.view).lastLoadedUrl)

        val publish = root.findViewById<TextView>(R.id.window_publish_browser_btn_publish)
        publish.performClick()
        r.idle()
        // Publishing stores an open page whose URL is the one typed and whose id is the teacher's
        // user number. The button then turns to taking back and the search bar is hidden.
        val page = room.toolBoxVM.webPageInfo!!
        assertTrue(page.isOpenStatus)
        assertEquals("https://127.0.0.1:8080/lesson", page.url)
        assertEquals(room.currentUser.number, page.id)
        assertEquals("收回", publish.text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.window_publish_browser_layout_search).visibility)
        // Closing reports close after the earlier webpage callback, and the publish button still
        // works afterwards.
        root.findViewById<View>(R.id.window_titled_close).performClick()
        assertEquals(listOf("webpage", "close"), host.calls)

        // A second tap takes the page back: the stored page is marked closed, the button reads
        // publish again and the search bar returns.
        publish.performClick()
        r.idle()
        assertFalse(room.toolBoxVM.webPageInfo!!.isOpenStatus)
        assertEquals("发布", publish.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.window_publish_browser_layout_search).visibility)
    }

    /** A page window minimized in the sync layer and restored takes a press on its corner for resizing again. */
    @Test
    fun restoredPageWindowScalesFromItsCornerAgain() {
        // teacher also sets run, which place is called on in the next line.
        val window = BrowserWindow(teacher().activity)
        val root = run!!.place(window.view) as ViewGroup
        window.minInSync()
        window.resetMinInSync()
        // Gives the root a 400 × 300 size, so a press at 395,295 lands 5 px from the bottom-right
        // corner.
        root.layout(0, 0, 400, 300)
        // The root intercepting that press shows that the corner handle works again after
        // restoring from minimized.
        assertTrue(root.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 395f, 295f, 0)))
    }

    /** A student sees the open page and may touch it only once the teacher allows it. */
    @Test
    fun studentWatchesThePageAndTouchesItOnlyWhenAllowed() {
        val r = start()
        // The page is already in the room before the window is built, with status 1 and no
        // allowOperate, so the window loads it at once.
        r.feed.webPage(LPWebPageInfoModel().apply { id = "t1"; url = "https://127.0.0.1/lesson"; status = 1 })
        val root = r.place(BrowserWindow(r.activity).view)
        val web = root.findViewById<BJWebViewImpl>(R.id.window_publish_browser_web_view)
        assertEquals("https://127.0.0.1/lesson", shadowOf(web.view).lastLoadedUrl)
        // The web view's touch listener returns true when it consumes the touch, which is how the
        // page is kept from input.
        fun blocked() = shadowOf(web).onTouchListener.onTouch(web, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(blocked())
        // The same page sent again with allowOperate 1 and actionType 1 lets the touch through.
        r.feed.webPage(LPWebPageInfoModel().apply { id = "t1"; url = "https://127.0.0.1/lesson"; status = 1; allowOperate = 1; actionType = 1 })
        r.idle()
        assertFalse(blocked())
    }

    /** Page state broadcast before the template page has loaded reaches the template once it reports loaded. */
    @Test
    fun pageStateFromBeforeTheTemplateLoadedReachesIt() {
        val r = start {
            // With the iframe option on and a template URL set, page state is delivered to a
            // template page.
            it.room().partnerConfig.enableOpenWebPageWithIframe = true
            it.room().partnerConfig.toolboxOpenUrlTemplateWebpage = "https://127.0.0.1/template"
        }
        val window = BrowserWindow(r.activity)
        val web = r.place(window.view).findViewById<BJWebViewImpl>(R.id.window_publish_browser_web_view)
        // The page info is broadcast before the template has reported that it loaded.
        r.feed.broadcast("bjy_explorer_page_info", JsonObject().apply { addProperty("currentPage", 2) }, false)
        r.idle()
        // send hands the window a message as if the template had posted it. On
        // template_load_success, the saved page state is passed on.
        window.send("""{"name":"template_load_success","data":{}}""")
        r.idle()
        // The state is found in the last URL the web view loaded, which must carry currentPage 2.
        assertTrue(shadowOf(web.view).lastLoadedUrl.contains("\"currentPage\":2"))
    }
}
