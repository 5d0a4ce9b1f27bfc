/*
 * Tests the shared helpers of the UI base: the definition menu, role and drawing rights,
 * permission prompts, saving and opening files, SVGA setup, view shadows, Rx and room extensions,
 * and link-click reports. Most tests build a LiveRoom directly from a role, group and number and
 * check what the helpers return, without a running room. A plain activity is set up for each test
 * instance; only the Rx test destroys it. The main looper is paused, so idle is called wherever
 * posted work must run before a check.
 */
package com.baijiayun.liveuibase.utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.http.HttpResponseCache
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.baijiahulian.common.permission.PermissionTipsView
import com.baijiayun.bjyutils.text.HyperLinkHelper
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPConstants.LPResolutionType
import com.baijiayun.livecore.RoomFeed
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.courseware.HomeworkSaveUtil
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGASoundManager
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaseUtilsTest {
    /**
     * setup takes the activity through create, start and resume, so it has a content view before
     * any test uses it.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity get() = controller.get()
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The default is a student with no group and no number.
     */
    private fun room(role: String = "student", group: String? = null, number: String? = null) =
            LiveRoom("c1", "小明", number, role, group, null)

    /**
     * Wraps the room in a router, because isEnableDrawing takes the router and not the room.
     */
    private fun router(room: LiveRoom) = RouterViewModel().apply { liveRoom = room }

    /**
     * Flattens all TextView texts depth first, so the words of a banner or dialog can be compared
     * as one list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The definition menu offers what the camera can do, 720P only where the room allows it. */
    @Test
    fun definitionMenuFollowsTheCameraAndTheRoom() {
        val room = room()
        // With HIGH as the camera's top, three entries are offered; the label overload and the
        // type overload agree.
        room.recorder.maxDefinition = LPResolutionType.HIGH
        assertEquals(listOf("流畅", "360P", "高清"), getResolutionList(app, room))
        assertEquals(listOf(LPResolutionType.LOW, LPResolutionType._360, LPResolutionType.HIGH), getResolutionList(room))

        room.recorder.maxDefinition = LPResolutionType._1080
        // Up to 1080P there are five labels. Turning 720P support on puts _720 at index 4, where
        // 1080P was, in both overloads.
        assertEquals(listOf("流畅", "360P", "高清", "超清", "1080P"), getResolutionList(app, room))
        room.partnerConfig.support720p = true
        assertEquals(LPResolutionType._720, getResolutionList(room)[4])
        assertEquals("720P", getResolutionList(app, room)[4])

        room.recorder.maxDefinition = LPResolutionType.LOW
        // LOW as the top leaves only the lowest entry.
        assertEquals(listOf("流畅"), getResolutionList(app, room))
        // _540 gets the same label as the fourth menu entry.
        assertEquals("超清", getDefinitionString(app, LPResolutionType._540))
    }

    /** The teacher may start class, call the roll and draw; a student draws only once granted, and not during a broadcast. */
    @Test
    fun teacherMayLeadAndStudentDrawsWhenGranted() {
        val teacher = room("teacher")
        // A teacher is admin and may start class, call the roll and draw with no grant.
        assertTrue(isAdmin(teacher))
        assertTrue(enableStartClass(teacher))
        assertTrue(enableRollCall(teacher))
        assertTrue(isEnableDrawing(router(teacher)))

        val student = router(room())
        assertFalse(enableStartClass(student.liveRoom))
        assertFalse(enableRollCall(student.liveRoom))
        assertFalse(isEnableDrawing(student))
        // isGetDrawingAuth lets a student draw, but a true broadcastStatus takes that away again.
        student.isGetDrawingAuth = true
        assertTrue(isEnableDrawing(student))
        student.broadcastStatus.value = true
        assertFalse(isEnableDrawing(student))
    }

    /** Rules: an assistant's start/draw rights, a student's brush by raised hand, and no drawing in the video template. */
    @Test
    fun assistantAndStudentDrawingRules() {
        val assistant = room("assistant")
        assertTrue(enableStartClass(assistant))
        // An assistant loses start-class in a push-live room or without the classStartEnd right.
        // Group "3" takes start-class from an assistant and drawing from a teacher.
        assistant.roomInfo.isPushLive = true
        assertFalse(enableStartClass(assistant))
        val noAuth = room("assistant").apply { adminAuth.classStartEnd = false }
        assertFalse(enableStartClass(noAuth))
        assertFalse(enableStartClass(room("assistant", group = "3")))
        assertFalse(isEnableDrawing(router(room("assistant").apply { adminAuth.painter = false })))
        assertFalse(isEnableDrawing(router(room("teacher", group = "3"))))

        val student = router(room())
        // With liveDisableGrantStudentBrush at 1, drawing follows speakApplyStatus: 1 denies it
        // and 2 allows it.
        student.liveRoom.partnerConfig.liveDisableGrantStudentBrush = 1
        student.speakApplyStatus.value = 1
        assertFalse(isEnableDrawing(student))
        student.speakApplyStatus.value = 2
        assertTrue(isEnableDrawing(student))

        // The video template denies drawing even to a teacher.
        val video = room("teacher").apply { template = LPConstants.TemplateType.VIDEO }
        assertFalse(isEnableDrawing(router(video)))
    }

    /** Asking for Bluetooth shows why on top of the screen; a refused file permission points to the system settings. */
    @Test
    fun permissionAsksExplainAndPointToSettings() {
        // The first call emits true. With the Bluetooth adapter enabled, the connect-permission
        // check with 2 returns false.
        assertTrue(getBluetoothObservable(activity, 5).blockingFirst())
        shadowOf((activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        assertFalse(shouldRequestBluetoothConnectPermission(activity, 2))

        val answers = mutableListOf<Boolean>()
        // This second request leaves a tips banner as the content view's last child and asks for
        // BLUETOOTH_CONNECT.
        getBluetoothObservable(activity, 5).subscribe { answers += it }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val banner = content.getChildAt(content.childCount - 1) as PermissionTipsView
        assertEquals(listOf("蓝牙", "用于连接蓝牙手写板"), texts(banner))
        val ask = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), ask.requestedPermissions.toList())
        // Denying through the result callback, then idling, emits false once and removes the
        // banner.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(listOf(false), answers)
        assertNull(banner.parent)

        // A second screen: answering directly (not through the system) leaves the first one's request open.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        screen.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // Without the media permission, opening the file manager asks for READ_MEDIA_IMAGES, and a
        // denial shows a dialog pointing to the system settings.
        fragment.openSystemFileManager(7)
        val files = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), files.requestedPermissions.toList())
        screen.onRequestPermissionsResult(files.requestCode, files.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("没有存储权限，请在系统设置中开启"))

        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Once the permission is granted, the same call starts a GET_CONTENT pick with request
        // code 7.
        fragment.openSystemFileManager(7)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals(7, pick.requestCode)
    }

    /** A chat picture is saved as a JPEG in Pictures/bjhl_lp_image and opens through the app's file provider; homework records are kept by file name. */
    @Test
    fun savesAndOpensFiles() {
        // As on a device, the public folders lie in the external storage root.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // The storage root is set to the Pictures folder's parent, so the public Pictures
        // directory resolves under it.
        ShadowEnvironment.setExternalStorageDirectory(pictures.parentFile!!.toPath())
        val picture = BitmapDrawable(app.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // A 4 × 4 bitmap is saved in the bjhl_lp_image subfolder under the given name.
        val file = saveChatImageFile(picture, "a.jpg")!!
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bjhl_lp_image/a.jpg"), file)
        // The first two bytes are the JPEG start-of-image marker, so the bitmap was compressed as
        // JPEG.
        assertEquals(0xFF.toByte(), file.readBytes()[0])
        assertEquals(0xD8.toByte(), file.readBytes()[1])

        // Opening wraps a VIEW intent in a chooser. The VIEW intent carries a content URI from the
        // file provider, the JPEG type and a read grant.
        openFileInSystem(activity, file)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("com.baijiayun.liveuibase.homeworkProvider", view.data!!.authority)
        assertEquals("image/jpeg", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // A file that does not exist starts nothing.
        openFileInSystem(activity, File(file.parentFile, "gone.jpg"))
        assertNull(shadowOf(activity).nextStartedActivity)

        val homework = LPHomeworkModel().apply { homeworkId = "7"; name = "notes.pdf"; fext = ".pdf" }
        // Stored in the BJY_HOMEWORK MMKV store under a key built from the name and the id:
        // notes.pdf with id 7 becomes notes（7）.pdf, with full-width brackets. The value contains
        // the course name.
        HomeworkSaveUtil().saveHomework(HomeworkSaveUtil.SaveMessageModel("语文课", 1L, homework))
        assertTrue(MMKV.mmkvWithID("BJY_HOMEWORK").decodeString("notes（7）.pdf")!!.contains("语文课"))
        // The next start drops the records whose file is gone.
        File(BaseUIConstant.HOMEWORK_DIR_PATH).parentFile!!.mkdirs()
        // The IO scheduler runs on the calling thread here, so the cleanup started by the
        // constructor finishes before the check. reset restores the default scheduler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        HomeworkSaveUtil()
        RxJavaPlugins.reset()
        // No such file exists in the homework folder, so its record is gone.
        assertNull(MMKV.mmkvWithID("BJY_HOMEWORK").decodeString("notes（7）.pdf"))
    }

    /** SVGA setup gives the animations a 128 MiB HTTP cache, a file cache and sound. */
    @Test
    fun svgaSetupInstallsCachesAndSound() {
        // Installs an HTTP response cache of 128 × 1024 × 1024 bytes, sets the SVGA cache type to
        // FILE and initializes sound.
        initSVGAConfig(app)
        val cache = HttpResponseCache.getInstalled()!!
        try {
            assertEquals(128L * 1024 * 1024, cache.maxSize())
            assertEquals(SVGACache.Type.FILE, SVGACache.getType())
            assertTrue(SVGACache.getCacheDir().isDirectory)
            assertTrue(SVGASoundManager.isInit())
        } finally {
            // Deleting the installed cache in finally keeps it from reaching later tests, even
            // when a check fails.
            cache.delete()
        }
    }

    /** A card gets a shadow ring that follows its laid-out size, also after the size changes. */
    @Test
    fun shadowRingFollowsTheCard() {
        val card = RelativeLayout(activity)
        val host = FrameLayout(activity).apply { addView(card, 200, 100) }
        activity.setContentView(host)
        // The ring is 6 narrower and 4 shorter than the card: a 200 × 100 card gives 194 × 96, and
        // later 300 × 150 gives 294 × 146.
        val shadow = ShadowUtil.setViewBoundShadow(card, ShadowUtil.Create(6, 4))!!
        idle()
        val ring = shadow.shadowView as ViewGroup
        assertSame(card, ring.parent)
        // The ring has eight children and sits inside the card itself, and the host's clipChildren
        // is turned off.
        assertEquals(8, ring.childCount)
        assertEquals(194, ring.layoutParams.width)
        assertEquals(96, ring.layoutParams.height)
        assertFalse(host.clipChildren)

        card.layoutParams = FrameLayout.LayoutParams(300, 150)
        idle()
        // After the size change, reInit followed by an idle makes the ring take the new size.
        ShadowUtil.reInit(shadow)
        idle()
        assertEquals(294, ring.layoutParams.width)
        assertEquals(146, ring.layoutParams.height)
    }

    /** Setting a plain view's shadow again replaces the first one. */
    @Test
    fun plainViewShadowCanBeSetAgain() {
        val label = TextView(activity)
        val shadow = ShadowUtil.setViewBoundShadow(label, ShadowUtil.Create())!!
        // Passing the returned shadow back for the same view replaces the first one. Unlike the
        // card, the label ends up inside the shadow view.
        ShadowUtil.setViewBoundShadow(label, shadow)
        assertSame(shadow.shadowView, label.parent)
    }

    /** A subscription ends with its screen, "close all" leaves only the presenter on stage, and prices in fen read as yuan. */
    @Test
    fun rxAndRoomExtensions() {
        val events = PublishSubject.create<Int>()
        val got = mutableListOf<Int>()
        // disposeUntilDestroy ties the subscription to the activity: values sent before destroy
        // arrive, later ones do not, and the subject has no observers left.
        events.disposeUntilDestroy(activity).subscribe { got += it }
        events.onNext(1)
        controller.pause().stop().destroy()
        events.onNext(2)
        assertEquals(listOf(1), got)
        assertFalse(events.hasObservers())

        val room = room("teacher")
        val feed = RoomFeed(room)
        val presenter = feed.userIn("t2", "李老师", LPConstants.LPUserType.Teacher)
        val student = feed.userIn("s1", "小红", LPConstants.LPUserType.Student)
        // Both users are published with the same flags, and the teacher is made presenter, so
        // closing all speakers leaves only the presenter active.
        feed.publish(presenter, true, true)
        feed.publish(student, true, true)
        feed.presenter(presenter)
        room.speakQueueVM.closeAllSpeakers()
        assertEquals(listOf(presenter.userId), room.speakQueueVM.activeUserList.map { it.user.userId })

        // formatString reads fen as yuan and drops trailing zeros: 1234 gives 12.34, 150 gives
        // 1.5, 100 gives 1 and 5.0 gives 0.05. It accepts Int, Long and Double.
        assertEquals(listOf("12.34", "1.5", "1", "0.05"), listOf(1234, 150, 100L, 5.0).map { it.formatString() })
    }

    /** With link reporting on, tapping a link in a teacher's chat message reports it with the room and user. */
    @Test
    fun productLinkTapIsReported() {
        val room = room(number = "42")
        // With reporting on, a click on the URL span made by applyUrlSpan is recorded in
        // liveShowVM with the link, the room id and the user number 42.
        room.partnerConfig.enableProductLinkClickDataReport = true
        val message = TextView(activity).apply { text = "好物 https://shop.example/p/1" }
        HyperLinkHelper.applyUrlSpan(message)
        room.reportProductLinkEvent(message)
        val link = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single()
        link.onClick(message)
        val report = room.liveShowVM.productLinkClicks.single()
        assertEquals("https://shop.example/p/1", report.productLink)
        assertEquals(room.roomInfo.roomId.toString(), report.roomId)
        assertEquals("42", report.userNumber)

        // Reporting is not turned on for this room, so the text stays the very same instance.
        val quiet = room(number = "43")
        val plain = TextView(activity).apply { text = "好物 https://shop.example/p/1" }
        val before = plain.text
        quiet.reportProductLinkEvent(plain)
        assertSame(before, plain.text)
    }
}
