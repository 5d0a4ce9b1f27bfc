/*
 * Exercises chat rows inside ChatPadFragment with chat translation turned on before launch.
 * Helpers attach the fragment, lay out the RecyclerView so that holders exist, and search rows for
 * TextViews by text and visibility. The tests cover translating and hiding a translation, copying
 * from the long-press menu and opening a picture, then retrying a failed picture upload, both on a
 * fresh row and on a row rebound from a received picture.
 */
package com.baijiayun.liveuibase.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.widgets.dialog.preview.ChatPictureViewFragment
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.widgets.chat.ChatMessageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.io.File
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatMessageRowsTest {
    /**
     * Translation is enabled in the partner config before launch, so rows offer the translate
     * action.
     */
    private val run = LiveRoomRun { it.room().partnerConfig.isEnableChatTranslation = true }

    @After
    fun tearDown() = run.close()

    private lateinit var fragment: ChatPadFragment

    /**
     * Attaches a new fragment over the content view and drains the looper; it also sets fragment
     * for the tests to use later.
     */
    private fun chat(): RecyclerView {
        fragment = ChatPadFragment.newInstance()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        run.idle()
        return fragment.requireView().findViewById(R.id.chat_recycler_view)
    }

    /**
     * measure(0, 0) uses unspecified specs, and the layout gives a 320 by 800 area, so holders
     * exist for the visible positions. A position that is not laid out makes the !! throw.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 320, 800)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Collects every TextView under this view, depth first.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * isShown also needs every ancestor to be visible, so a hidden translation block counts as not
     * shown.
     */
    private fun View.shown(text: String) = texts().any { it.text.toString() == text && it.isShown }

    /** A row is translated and un-translated, its long-press menu copies it, a picture opens large. */
    @Test
    fun rowTranslatesCopiesAndOpensPictures() {
        val teacher = run.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        val list = chat()
        val message = run.feed.message(teacher, "同学们好")
        run.idle()

        // translate: the request reaches the room, the answer shows under the message, a second tap hides it
        val translate = { list.row(0).texts().first { it.text.toString() == "翻译" }.performClick(); run.idle() }
        translate()
        // The key joins the sender's userId with the message time, and the translation is sent
        // back under the same key.
        val key = teacher.userId + message.timestamp.time
        // into the device's language
        assertEquals("${Locale.getDefault().language}:同学们好", run.feed.room().chatVM.translateRequests[key])
        run.feed.translation(key, "Hello, class")
        run.idle()
        assertTrue(list.row(0).shown("Hello, class"))
        translate()
        assertTrue(!list.row(0).shown("Hello, class"))

        // long-press on the bubble, then copy
        list.row(0).findViewById<ChatMessageView>(R.id.chat_message_content).performLongClick()
        run.idle()
        // The menu is a ListView, and its items are found by label, so the copy item's position in
        // the menu does not matter.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val items = (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() }
        menu.performItemClick(null, items.indexOf("复制"), 0)
        val clipboard = run.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("同学们好", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // a tap on a picture opens it large
        val url = File(run.activity.cacheDir, "pic.png").absolutePath
        run.feed.image(teacher, url)
        run.idle()
        val image = list.row(1).findViewById<View>(R.id.item_chat_image)
        // A tap is sent as a down and an up 10 ms apart. The wait runs past the double-tap
        // timeout, so a tap held until no second one follows has been handled before the check.
        val now = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
        assertTrue(fragment.childFragmentManager.fragments.any { it is ChatPictureViewFragment })
    }

    /** A picture that failed to upload shows "!", and a tap on it uploads it again and sends it. */
    @Test
    fun failedPictureUploadResumesOnTap() {
        val list = chat()
        val file = File(run.activity.cacheDir, "photo.png")
        // The file does not exist yet, so the upload fails: the row shows the exclamation mark and
        // hides the mask.
        run.router.sendPictureMessage.value = file.path
        run.idle()
        val row = list.row(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_chat_image_exclamation).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.item_chat_image_mask).visibility)

        // Writing 8 bytes makes the file exist, so the tap's retry can upload it.
        file.writeBytes(ByteArray(8))
        row.findViewById<View>(R.id.item_chat_image).performClick()
        run.idle()
        val sent = run.feed.room().chatVM.messageList.last()
        // The resent message's content wraps the file's uri in the image form, and the item count
        // stays 1, so the retry reuses the failed row instead of adding one.
        assertEquals("[img:" + file.toURI() + "]", sent.content)
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** A row that showed a received picture, reused for a failed upload, uploads it again on a tap. */
    @Test
    fun reusedPictureRowResumesAFailedUploadOnTap() {
        val list = chat()
        run.feed.image(run.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher), File(run.activity.cacheDir, "pic.png").absolutePath)
        run.idle()
        val file = File(run.activity.cacheDir, "photo.png")
        run.router.sendPictureMessage.value = file.path
        run.idle()
        // The image view is taken from the received picture's row, which is then bound to position
        // 1, the failed upload, as a reused holder would be.
        val image = list.row(0).findViewById<View>(R.id.item_chat_image)
        (list.adapter as ChatMessageAdapter).bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 1)

        file.writeBytes(ByteArray(8))
        val now = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        run.idle()
        // The tap on that reused view uploads the file again and sends it as the last message.
        assertEquals("[img:" + file.toURI() + "]", run.feed.room().chatVM.messageList.last().content)
    }
}
