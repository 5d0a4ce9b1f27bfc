/*
 * Robolectric tests drive the chat pad through a LiveRoomRun: the run's feed injects users,
 * messages, whispers and room commands, and the test reads the outcome from the fragment's views,
 * its chatViewModel and the run's router values. The looper is paused, so each step that posts
 * work is followed by idle() before anything is asserted. The start helper records the run so
 * tearDown can close it, and the add helper attaches a fragment into the run's activity. Menus are
 * driven through the latest popup window, and RecyclerView rows are reached only after a manual
 * measure and layout.
 */
package com.baijiayun.liveuibase.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPCommandLotteryModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.chat.messagesend.MessageSendFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatPadFragmentTest {
    /**
     * Kept outside the test body so tearDown can close the room even when an assertion fails
     * partway through.
     */
    private var run: LiveRoomRun? = null

    @After
    fun tearDown() {
        // Null when a test never called start, as discussionHoldsAChatAndItsExitCallsBack does
        // not.
        run?.close()
    }

    /**
     * The default query has no user_role, unlike the teacher test, which adds user_role=Teacher.
     * The optional setup is passed to LiveRoomRun to adjust the room feed; the floating test uses
     * it to set partnerConfig.
     */
    private fun start(query: String = "code=c1&name=小明", setup: ((com.baijiayun.livecore.RoomFeed) -> Unit)? = null) =
        LiveRoomRun(query, setup).also { run = it }

    private fun <F : Fragment> LiveRoomRun.add(fragment: F): F {
        // commitNow attaches the fragment synchronously into the activity's content view, so
        // requireView() works right after this helper returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Under the PAUSED looper, observers posted during attach run only here. Without this
        // call, messages fed just after add could arrive before the fragment listens.
        idle()
        return fragment
    }

    /**
     * Every list assertion goes through this RecyclerView, so the helper fails if the fragment's
     * view is not yet created.
     */
    private fun ChatPadFragment.list() = requireView().findViewById<RecyclerView>(R.id.chat_recycler_view)

    /** Shows the latest popup menu's items and taps the one with this text. */
    private fun LiveRoomRun.tapMenu(text: String) {
        // Assumes the last popup shown is the message or user menu and that its content is a
        // ListView; any other popup makes the cast fail.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val position = items.indexOf(text)
        // Puts the full item list in the failure message, so a renamed menu entry shows what the
        // menu actually offered.
        assertTrue("$text in $items", position >= 0)
        // performItemClick with a null view still reaches the list's item-click listener for that
        // position.
        list.performItemClick(null, position, 0)
        idle()
    }

    @Test
    fun sentAndFedMessagesAreListedAndTheUserMenuStartsAPrivateChat() {
        val r = start()
        // The fed teacher is kept because the private-chat step later compares the router's
        // selected user against it.
        val teacher = r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        val chat = r.add(ChatPadFragment.newInstance())
        r.feed.message(teacher, "同学们好")
        r.idle()
        // The adapter count equals the fed messages, here one, because nothing has been sent yet.
        assertEquals(1, chat.list().adapter!!.itemCount)

        chat.requireView().findViewById<View>(R.id.send_message_btn).performClick()
        r.idle()
        // The send button opens the send panel as a fragment tagged "MessageSendFragment" in the
        // activity's manager, not inside the chat pad.
        val send = r.activity.supportFragmentManager.findFragmentByTag("MessageSendFragment") as MessageSendFragment
        send.requireView().findViewById<EditText>(R.id.dialog_message_send_et).setText("老师好")
        send.requireView().findViewById<View>(R.id.dialog_message_send_btn).performClick()
        r.idle()
        // Index 0 is the teacher's message and index 1 is the reply just sent, whose sender id
        // must be the room's current user.
        assertEquals(2, chat.chatViewModel.count)
        assertEquals("老师好", chat.chatViewModel.getMessage(1).content)
        assertEquals(r.activity.liveRoom!!.currentUser.userId, chat.chatViewModel.getMessage(1).from.userId)

        // quoting the teacher's message opens the send panel with the quote, and the reply carries it
        (chat.list().adapter as ChatMessageAdapter).showMenu(0, 0, chat.list(), chat.chatViewModel.getMessage(0), false)
        // Opening the menu on message 0 and tapping the quote entry is expected to show the
        // reference bar in the chat pad.
        r.tapMenu(r.activity.getString(R.string.bjy_base_chat_reference))
        assertEquals(View.VISIBLE, chat.requireView().findViewById<View>(R.id.layout_reference).visibility)
        // Uses the last MessageSendFragment, because the earlier send panel may still be in the
        // fragment manager.
        val quote = r.activity.supportFragmentManager.fragments.last { it is MessageSendFragment }.requireView()
        quote.findViewById<EditText>(R.id.dialog_message_send_et).setText("明白")
        quote.findViewById<View>(R.id.dialog_message_send_btn).performClick()
        r.idle()
        // The quoted reply becomes message 2 and carries the teacher's message as its reference.
        assertEquals("同学们好", chat.chatViewModel.getMessage(2).reference.content)
        // The router's reference is cleared after sending, so the next message does not quote
        // again.
        assertNull(r.router.referenceModel.value)

        // the teacher's name opens the user menu; private chat shows only the whispers with the teacher
        chat.list().scrollToPosition(0)
        // Robolectric performs no layout pass, so a fixed 320x400 layout is forced here; without
        // it findViewHolderForAdapterPosition returns null.
        chat.list().measure(0, 0); chat.list().layout(0, 0, 320, 400)
        val row = chat.list().findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<TextView>(R.id.chat_user_name).performClick()
        r.tapMenu("私聊")
        assertEquals(teacher, r.router.privateChatUser.value)
        // Entering private chat with the teacher hides all three public messages, so the list is
        // empty.
        assertEquals(0, chat.chatViewModel.count)
        r.feed.whisper(teacher, "悄悄话")
        r.idle()
        assertEquals(listOf("悄悄话"), (0 until chat.chatViewModel.count).map { chat.chatViewModel.getMessage(it).content })
        // Ending private chat brings back four items: the three earlier messages plus the whisper.
        chat.requireView().findViewById<View>(R.id.fragment_chat_private_end_btn).performClick()
        r.idle()
        assertEquals(4, chat.list().adapter!!.itemCount)
    }

    @Test
    fun teacherPinsAtMostThreeMessagesAndRecallsOwn() {
        // user_role=Teacher makes the current user a teacher, which the pin, delete and recall
        // entries need.
        val r = start("code=c1&name=王老师&user_role=Teacher")
        val student = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        val chat = r.add(ChatPadFragment.newInstance())
        val adapter = chat.list().adapter as ChatMessageAdapter
        for (i in 1..4) r.feed.message(student, "消息$i")
        r.idle()
        // Pins messages 0 to 3 in turn; the fourth pin must not add a fourth sticky row.
        for (i in 0..3) {
            adapter.showMenu(0, 0, chat.list(), chat.chatViewModel.getMessage(i), false)
            r.tapMenu("置顶")
        }
        val sticky = chat.requireView().findViewById<android.view.ViewGroup>(R.id.fragment_chat_sticky_item_container)
        assertEquals(3, sticky.childCount)

        // a student's message can be deleted by the teacher, the teacher's own recalled
        adapter.showMenu(0, 0, chat.list(), chat.chatViewModel.getMessage(3), false)
        // Deletes message 3, the last student message, which leaves three student messages.
        r.tapMenu("删除")
        // The teacher's own message is sent straight through the room's chatVM and takes index 3
        // after the deletion.
        r.activity.liveRoom!!.chatVM.sendMessage("请安静")
        r.idle()
        adapter.showMenu(0, 0, chat.list(), chat.chatViewModel.getMessage(3), false)
        // Recalling the teacher's own message removes it, so only the first three student messages
        // remain.
        r.tapMenu("撤回")
        assertEquals(listOf("消息1", "消息2", "消息3"), (0 until chat.chatViewModel.count).map { chat.chatViewModel.getMessage(it).content })

        // reporting a message goes to the host's report dialog
        adapter.showMenu(0, 0, chat.list(), chat.chatViewModel.getMessage(0), false)
        r.tapMenu("举报")
        // Reporting is handed to the host through the router: action2Report holds the reported
        // message itself.
        assertEquals(chat.chatViewModel.getMessage(0), r.router.action2Report.value)
    }

    /** No command bubble before a command lottery; a hidden command still counts down. */
    @Test
    fun commandBubbleShowsOnlyForACommandLottery() {
        val r = start()
        val chat = r.add(ChatPadFragment.newInstance())
        val bubble = chat.requireView().findViewById<View>(R.id.fragment_chat_command_bubble_container)
        val countdown = chat.requireView().findViewById<View>(R.id.fragment_chat_command_countdown_container)
        // Before any lottery, neither the bubble nor the countdown is shown.
        assertEquals(listOf(false, false), listOf(bubble.isShown, countdown.isShown))

        // beginTime is in seconds (milliseconds / 1000), and a 60 s duration keeps the lottery
        // running while the test checks.
        val lottery = LPCommandLotteryModel().apply { beginTime = System.currentTimeMillis() / 1000; duration = 60; command = "新年快乐" }
        r.router.actionCommandLotteryStart.value = lottery
        r.idle()
        assertEquals(listOf(false, true), listOf(bubble.isShown, countdown.isShown))
    }

    @Test
    fun floatingModeShowsStudentsApartAndOpensTheDiscussionUntilItsExit() {
        // distinguishChatIdentity is set through the setup hook before the chat pad is created, so
        // the pad splits messages by identity.
        val r = start { it.room().partnerConfig.distinguishChatIdentity = true }
        val teacher = r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        val student = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        val chat = r.add(ChatPadFragment.newInstance(false))
        r.feed.message(student, "我有问题")
        r.feed.message(teacher, "请讲")
        r.idle()
        // the filtered list keeps the teacher, the floating list the student
        assertEquals(listOf("请讲"), (0 until chat.chatViewModel.count).map { chat.chatViewModel.getMessage(it).content })
        val floating = chat.requireView().findViewById<RecyclerView>(R.id.floating_recycler)
        // The student's message goes only to the floating list, which therefore has exactly one
        // row.
        assertEquals(1, floating.adapter!!.itemCount)
        floating.measure(0, 0); floating.layout(0, 0, 320, 400)
        // Tapping the floating row sets action2Discussion to true and hides the floating
        // container.
        floating.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.floating_real_item).performClick()
        r.idle()
        assertEquals(true, r.router.action2Discussion.value)
        assertEquals(View.GONE, chat.requireView().findViewById<View>(R.id.floating_container).visibility)
        // the room opens the discussion; its exit closes it
        val discussion = r.activity.supportFragmentManager.findFragmentByTag("DiscussionFragment")!!
        // The exit button sets action2Discussion back to false, and the room then removes the
        // fragment tagged "DiscussionFragment".
        discussion.requireView().findViewById<View>(R.id.iv_discussion_exit).performClick()
        r.idle()
        assertEquals(false, r.router.action2Discussion.value)
        assertNull(r.activity.supportFragmentManager.findFragmentByTag("DiscussionFragment"))
    }

    @Test
    fun discussionHoldsAChatAndItsExitCallsBack() {
        val r = start()
        var closed = false
        val discussion = r.add(DiscussionFragment { closed = true })
        // The discussion holds exactly one child fragment, a ChatPadFragment; single() fails on
        // zero or several.
        assertTrue(discussion.childFragmentManager.fragments.single() is ChatPadFragment)
        discussion.requireView().findViewById<View>(R.id.iv_discussion_exit).performClick()
        // The exit callback runs synchronously on click, with no idle() needed.
        assertTrue(closed)
    }

    @Test
    fun atUserDialogSearchesOnlineUsersAndPostsThePick() {
        val r = start()
        r.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        val red = r.feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        val dialog = ChooseAtUserDialog()
        r.activity.showDialogFragment(dialog)
        r.idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The two fed online users give two rows before any search.
        assertEquals(2, list.adapter!!.itemCount)
        val search = dialog.requireView().findViewById<EditText>(R.id.user_search_et)
        search.setText("红")
        // Filtering runs on the IME search action, not while typing, so the count is checked only
        // after onEditorAction.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 320, 400)
        // Picking a row posts the user to router.chooseAtUser and dismisses the dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        r.idle()
        assertEquals(red, r.router.chooseAtUser.value)
        assertNull(r.activity.supportFragmentManager.findFragmentByTag("ChooseAtUserDialog"))
    }

    /** The teacher's first forbid-all reaches the chat (the room's current state comes first and is passed over). */
    @Test
    fun firstForbidAllReachesTheChat() {
        val r = start()
        val send = r.add(ChatPadFragment.newInstance()).requireView().findViewById<TextView>(R.id.send_message_btn)
        // The feed first delivers the room's current state, which the chat ignores, so only this
        // forbid-all changes the send button.
        r.feed.forbidAllChat(true)
        r.idle()
        assertEquals("全体禁言中", send.text.toString())
        // While everyone is muted, the send button shows the muted text and is disabled.
        assertFalse(send.isEnabled)
    }
}
