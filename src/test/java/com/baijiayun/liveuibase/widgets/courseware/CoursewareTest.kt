/*
 * Tests BaseCourseWareFragment's document list and upload flow inside a teacher's LiveRoomRun. The
 * Panel subclass replaces the presenter and the view listener with dynamic proxies that log every
 * call. Each test then checks what the fragment sent out, by method name, through called().
 * panel() attaches the fragment and idles, and row() forces a layout so a list holder exists.
 * Dialogs, popups, started activities and permission requests are read back from Robolectric
 * shadows.
 */
package com.baijiayun.liveuibase.widgets.courseware

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPDocModel
import com.baijiayun.livecore.models.LPDocTranslateProgressModel
import com.baijiayun.livecore.models.LPUploadingDocumentModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseUIConstant.UploadType
import com.baijiayun.liveuibase.base.LiveRoomActivity
import com.baijiayun.liveuibase.base.LiveRoomRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoursewareTest {
    /**
     * One run per test with user_role=Teacher, closed in tearDown.
     */
    private val run = LiveRoomRun("code=c1&name=王老师&user_role=Teacher")

    /** A caller's panel: its presenter and host listener only write down what reaches them. */
    class Panel : BaseCourseWareFragment() {
        // Each proxied call is stored as its method name and argument list, with an empty list
        // when there are no arguments.
        val calls = mutableListOf<Pair<String, List<Any?>>>()

        @Suppress("UNCHECKED_CAST")
        private fun <T> recorder(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name to (args?.toList() ?: emptyList())
            // The proxies return true for primitive boolean methods and 0 for primitive int
            // methods, because a null result would throw when the caller unboxes it. Every other
            // return type gets null.
            when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
        } as T

        // Left empty: the tests feed documents themselves through updateAllDocList and
        // addUploadModel.
        override fun initChildData() {}
        override fun initPresenter() = recorder(BaseCourseWareContract.BaseCourseWarePresenter::class.java)
        override fun initCourseWareViewListener() = recorder(ICourseWareViewListener::class.java)
        // Takes the room from the hosting LiveRoomActivity; the !! throws at once if there is
        // none.
        override fun getLiveRoom(): LiveRoom = (requireActivity() as LiveRoomActivity).liveRoom!!

        // Returns the argument lists of every call to the named method, in call order, or an empty
        // list if it was never called.
        fun called(name: String) = calls.filter { it.first == name }.map { it.second }
    }

    @After
    fun tearDown() = run.close()

    /**
     * A pdf with id d1, shared by the list, play and delete checks.
     */
    private val doc = LPDocModel().apply { docId = "d1"; name = "讲义.pdf"; ext = ".pdf" }

    private fun panel(): Panel {
        val panel = Panel()
        // commitNow creates the view synchronously; idle() then runs any work the fragment posted.
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        run.idle()
        return panel
    }

    private fun Panel.row(position: Int): View {
        val list = requireView().findViewById<RecyclerView>(R.id.window_course_ware_file_list_rl)
        // A RecyclerView outside a laid-out window has no bound rows, so measure and layout at
        // 800x1200 are forced first. The !! fails if the position is not bound.
        list.measure(0, 0); list.layout(0, 0, 800, 1200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The room's documents are listed with their play icon showing; play opens one, delete goes to the host. */
    @Test
    fun documentsAreListedPlayedAndDeleted() {
        val panel = panel()
        panel.updateAllDocList(listOf(doc))
        // The list update may post its adapter change, so the test idles before reading the row.
        run.idle()
        val row = panel.row(0)
        assertEquals("讲义.pdf", row.findViewById<TextView>(R.id.base_course_file_item_name).text.toString())
        val play = row.findViewById<android.widget.ImageView>(R.id.base_course_file_item_doc_play)
        // An image alpha of 255 means the play icon is drawn fully opaque.
        assertEquals(255, play.imageAlpha)
        // Play sends the document to the presenter's playDoc and passes the reminder text to the
        // host.
        play.performClick()
        assertEquals(listOf(listOf<Any?>(doc)), panel.called("playDoc"))
        assertEquals(listOf(listOf<Any?>("该文档已打开")), panel.called("onReminderMsg"))
        // Delete passes the doc id and false to onDeleteDoc.
        row.findViewById<View>(R.id.base_course_file_item_doc_delete).performClick()
        assertEquals(listOf(listOf<Any?>("d1", false)), panel.called("onDeleteDoc"))
    }

    /** A recorded document whose name has no dot is listed under its whole name. */
    @Test
    fun recordedDocumentWithoutDotIsListed() {
        val panel = panel()
        // The name has no dot and ext is not set, so the whole name is shown.
        panel.updateAllDocList(listOf(LPDocModel().apply { docId = "d2"; name = "讲义"; isEnableRecord = true }))
        run.idle()
        assertEquals("讲义", panel.row(0).findViewById<TextView>(R.id.base_course_file_item_name).text.toString())
    }

    /** "Animated" opens the file manager for an animated document; the picked pptx is sent animated, a pdf refused. */
    @Test
    fun animatedUploadOpensTheFileManagerAndSendsOnlyPpt() {
        // Both read permissions are granted up front so the picker opens without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val panel = panel()
        panel.requireView().findViewById<View>(R.id.window_course_ware_upload).performClick()
        // Upload opens BaseCourseWareUploadDialog. Its anim entry closes the dialog and starts a
        // GET_CONTENT picker whose request code is UploadType.AnimDoc.value, which routes the
        // result back to that upload type.
        val dialog = ShadowDialog.getLatestDialog() as BaseCourseWareUploadDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.base_courseware_upload_anim_container).performClick()
        run.idle()
        assertFalse(dialog.isShowing)
        val picker = shadowOf(run.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals(UploadType.AnimDoc.value, picker.requestCode)

        // the room hands the picked file to the panel
        shadowOf(run.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/sdcard/课件.pptx"))))
        // The picked file's path and true, for animated, go to sendPPTDocument.
        assertEquals(listOf(listOf<Any?>("/sdcard/课件.pptx", true)), panel.called("sendPPTDocument"))
        // A pdf under AnimDoc is refused with a toast, and nothing more is sent.
        panel.onUpload(mapOf(UploadType.AnimDoc to "/sdcard/讲义.pdf"))
        assertEquals("请上传ppt或pptx格式的文件", run.lastToast)
        assertEquals(1, panel.called("sendPPTDocument").size)
    }

    /** The file manager asks for the media permission (API 33+), which the app declares, so a device can grant it. */
    @Test
    fun fileManagerAsksForADeclaredPermission() {
        val panel = panel()
        panel.requireView().findViewById<View>(R.id.window_course_ware_upload).performClick()
        (ShadowDialog.getLatestDialog() as BaseCourseWareUploadDialog).findViewById<View>(R.id.base_courseware_upload_anim_container).performClick()
        run.idle()
        // No permission was granted in this test, so opening the picker sends a request for only
        // READ_MEDIA_IMAGES. The manifest must list that permission.
        val asked = shadowOf(run.activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked)
        val declared = run.activity.packageManager.getPackageInfo(run.activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(asked))
    }

    /** "more" on a document deletes it; a failed transcoding shows its reason and uploads again. */
    @Test
    fun moreMenuAndTranscodingErrorReason() {
        val panel = panel()
        panel.updateAllDocList(listOf(doc))
        panel.row(0).findViewById<View>(R.id.base_course_file_item_doc_more).performClick()
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The more popup's delete entry closes the popup and deletes d1, just like the row's
        // delete.
        more.contentView.findViewById<View>(R.id.window_course_ware_delete).performClick()
        assertFalse(more.isShowing)
        assertEquals(listOf(listOf<Any?>("d1", false)), panel.called("onDeleteDoc"))

        val file = File(run.activity.cacheDir, "动画.pptx").apply { writeText("ppt") }
        // A file that exists on disk, marked as an animated PPT, whose path is checked again on
        // re-upload.
        val upload = LPUploadingDocumentModel().apply { filePath = file.path; isAnimPPT = true }
        // addUploadModel returns true once the model is taken in; it becomes row 1, after the
        // document.
        assertTrue(panel.addUploadModel(upload))
        // The failure carries fid f9, which re-upload later deletes.
        panel.translateFailure(upload, LPDocTranslateProgressModel(10010, null).apply { fid = "f9" })
        run.idle()
        val row = panel.row(1)
        assertEquals("转码失败", row.findViewById<TextView>(R.id.base_course_file_item_state).text.toString())
        // The fail icon opens a popup that shows the reason text.
        row.findViewById<View>(R.id.base_course_file_item_fail_dir).performClick()
        val reason = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(reason.isShowing)
        assertEquals("转码失败", reason.contentView.findViewById<TextView>(R.id.base_file_translate_error_msg).text.toString())
        row.findViewById<View>(R.id.base_course_file_item_re_upload).performClick()
        // Re-upload first deletes f9 with true and then sends the same path as animated. drop(1)
        // skips the earlier d1 delete.
        assertEquals(listOf(listOf<Any?>("f9", true)), panel.called("onDeleteDoc").drop(1))
        assertEquals(listOf(listOf<Any?>(file.path, true)), panel.called("sendPPTDocument"))
    }
}
