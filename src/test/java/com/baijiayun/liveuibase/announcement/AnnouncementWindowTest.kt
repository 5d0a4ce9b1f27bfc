package com.baijiayun.liveuibase.announcement

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.base.RouterListener
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementWindowTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /** J17: the room's announcement shows, the editor opens on it, and "send" saves the edit. */
    @Test
    fun showsEditsAndSavesTheAnnouncement() {
        val window = AnnouncementWindow(run.activity, run.activity.supportFragmentManager)
        run.activity.findViewById<ViewGroup>(android.R.id.content).addView(window.view)
        val saved = mutableListOf<Pair<String, String>>()
        window.setPresenter(object : AnnouncementContract.Presenter {
            var d: Disposable? = null
            override fun canOperateNotice() = true
            override fun getRouter(): RouterListener = run.activity
            override fun saveAnnouncement(content: String, link: String) { saved += content to link }
            override fun switchUI() = window.showCurrUI(1003, 0)
            override fun subscribe() { d = run.feed.room().observableOfAnnouncementChange.subscribe { window.setNoticeInfo(it) } }
            override fun unSubscribe() { d?.dispose() }
            override fun destroy() {}
        })
        run.idle()
        run.feed.announcement("明天考试", "http://127.0.0.1/a")
        run.idle()
        val root = window.view
        assertEquals("明天考试", root.findViewById<TextView>(R.id.tv_announcement_class_content).text.toString())

        root.findViewById<TextView>(R.id.tv_announcement_edit_button).performClick()
        run.idle()
        val content = root.findViewById<EditText>(R.id.et_announcement_content)
        assertEquals("明天考试", content.text.toString())
        content.setText("改到后天")
        root.findViewById<TextView>(R.id.tv_announcement_edit_send).performClick()
        run.idle()
        assertEquals(listOf("改到后天" to "http://127.0.0.1/a"), saved)
        assertEquals(null, root.findViewById<EditText>(R.id.et_announcement_content))
    }
}
