/*
 * Tests two toolbox features against a live room run: the handwriting board, handled by
 * WritingBoardWrapper on an ImageView, and the floating video window run by PiPHelper. The board
 * tests change the room's zxybvm through run.feed events (board found, lost, asleep) and read the
 * state back from its connect status and from the drawable the icon shows, since the icons config
 * gives each state its own resource. The window tests check where the video view sits, the
 * router's isInPiP flag and the floating window's buttons. They are driven by the overlay
 * permission set through ShadowSettings and by the activity's lifecycle.
 */
package com.baijiayun.liveuibase.toolbox

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.widgets.dialog.CommonDialog
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.toolbox.pip.PiPHelper
import com.baijiayun.liveuibase.toolbox.zxyb.WritingBoardWrapper
import com.baijiayun.liveuibase.widgets.dialog.BluetoothDeviceDialog
import com.zxyb.zxybbaselib.ble.entity.BleDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BoardAndPiPTest {
    /**
     * A fresh room for each test method, which tearDown closes.
     */
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    /**
     * Adding the view to the activity's content attaches it so it can be shown and clicked, and
     * idle() lets the attach work run.
     */
    private fun place(view: View): View {
        run.activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        run.idle()
        return view
    }

    /**
     * Six different drawables let icon.shows() tell each BLE and USB state apart; which drawable
     * goes with which state does not matter.
     */
    private val icons = WritingBoardWrapper.Config().apply {
        bleDisconnectResId = R.drawable.base_ic_baseline_keyboard_arrow_down
        bleConnectResId = R.drawable.base_ic_baseline_keyboard_arrow_up
        bleSleepResId = R.drawable.base_ic_graph_doublearrow_press
        usbDisconnectResId = R.drawable.base_ic_graph_doublearrow_unpress
        usbConnectResId = R.drawable.base_ic_small_blackboard
        usbSleepResId = R.drawable.bjy_base_ic_turntable
    }

    /**
     * Reports the resource id that the ImageView's current drawable was loaded from.
     */
    private fun ImageView.shows() = shadowOf(drawable).createdFromResId

    private fun dialogView() = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(android.R.id.content)

    private fun tapButton(text: String) {
        dialogView().withText(text).performClick()
        run.idle()
    }

    /** The one view showing exactly this text. */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text.toString() == text }

    /**
     * A tap on the board icon lists the boards found by a scan; the picked one connects; a lost board
     * brings a reconnect prompt that connects it again when seen; a tap asks before disconnecting.
     */
    @Test
    fun bluetoothBoardIsPickedFromTheScanAndDisconnectedOnConfirm() {
        val room = run.feed.room()
        // Granting location and Bluetooth permissions up front lets the icon tap go straight to
        // scanning.
        shadowOf(run.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val icon = place(ImageView(run.activity)) as ImageView
        // Setting config draws the icon for the current state, so with no board connected it shows
        // the BLE disconnected icon.
        WritingBoardWrapper(run.activity, room, icon).config = icons
        assertEquals(icons.bleDisconnectResId, icon.shows())

        icon.performClick()
        // One second of clock passes before the device dialog is looked up by its tag.
        run.advance(1)
        val dialog = run.activity.supportFragmentManager.findFragmentByTag("BluetoothDeviceDialog") as BluetoothDeviceDialog
        run.feed.boardFound(BleDevice("写字板A", "AA:01"))
        run.idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.base_bluetooth_recyclerView)
        // The list is measured and laid out so the found device's row exists; the parent of its
        // text view is the row that takes the click.
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        list.withText("写字板A").let { it.parent as View }.performClick()
        run.idle()
        // Picking the row connects the board: the status is success, the device address is stored,
        // the connected icon shows and a success toast appears.
        assertEquals(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS, room.zxybvm.connectStatus)
        assertEquals("AA:01", room.zxybvm.connectedDevice.bleAdress)
        assertEquals(icons.bleConnectResId, icon.shows())
        assertEquals("手写板连接成功", ShadowToast.getTextOfLatestToast())

        run.feed.boardLost()
        run.idle()
        // A lost board brings up the disconnected prompt, and withText fails if that text is
        // missing.
        dialogView().withText("手写板连接已断开")
        tapButton("重新连接")
        // Reconnecting starts a new scan, and finding the same device again connects it.
        run.advance(1)
        run.feed.boardFound(BleDevice("写字板A", "AA:01"))
        run.idle()
        assertEquals(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS, room.zxybvm.connectStatus)
        assertEquals(icons.bleConnectResId, icon.shows())

        // While connected, a tap asks before disconnecting; confirming clears the device and shows
        // the disconnected icon.
        icon.performClick()
        tapButton("确定")
        assertEquals(null, room.zxybvm.connectedDevice)
        assertEquals(icons.bleDisconnectResId, icon.shows())
    }

    /** A serial board connects on a tap, shows when it falls asleep, and a tap wakes it. */
    @Test
    fun serialBoardConnectsSleepsAndIsWokenByATap() {
        val room = run.feed.room()
        // A serial connection with the wired board plugged in makes the wrapper use the USB icons.
        room.zxybvm.connectType = LPConstants.ZXYBConnectType.TYPE_SERIALPORT
        room.zxybvm.wiredBoardPlugged = true
        val icon = place(ImageView(run.activity)) as ImageView
        WritingBoardWrapper(run.activity, room, icon).config = icons
        assertEquals(icons.usbDisconnectResId, icon.shows())
        icon.performClick()
        run.idle()
        assertEquals(icons.usbConnectResId, icon.shows())
        // A sleep event switches the icon, and the next tap wakes the board and restores the
        // connected state and icon.
        run.feed.boardSleep()
        run.idle()
        assertEquals(icons.usbSleepResId, icon.shows())
        icon.performClick()
        run.idle()
        assertEquals(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS, room.zxybvm.connectStatus)
        assertEquals(icons.usbConnectResId, icon.shows())
    }

    /** The video moves into a floating window, its buttons hide after 6 s, close asks the host, and it returns in place. */
    @Test
    fun videoFloatsHidesItsButtonsAndReturnsInPlace() {
        // With the overlay permission granted, show() goes straight to the floating window.
        ShadowSettings.setCanDrawOverlays(true)
        val video = View(run.activity)
        // The video sits between two siblings so the test can check that it returns to index 1.
        val parent = place(FrameLayout(run.activity).apply { addView(View(context)); addView(video); addView(View(context)) }) as FrameLayout
        val pip = PiPHelper(run.activity, run.router)
        pip.show(video)
        run.idle()
        assertTrue(run.router.isInPiP)
        assertNotSame(parent, video.parent)
        // The count stays at 3 while the video is gone, so another view holds its slot.
        assertEquals(3, parent.childCount)
        // The rootView of the video's new parent is the floating window's root.
        val floating = (video.parent as View).rootView
        assertTrue(floating.isShown)
        val close = floating.findViewById<View>(R.id.close_iv)
        // Five seconds in, the close button is still visible; one second more and it is gone, so
        // the buttons hide at 6 s.
        run.advance(5)
        assertEquals(View.VISIBLE, close.visibility)
        run.advance(1)
        assertEquals(View.GONE, close.visibility)

        // Close only posts false on actionShowPiP for the host to act on. dismiss() does the
        // return, putting the video back at index 1 in place of the other view and hiding the
        // window.
        close.performClick()
        assertEquals(false, run.router.actionShowPiP.value!!.first)
        pip.dismiss()
        run.idle()
        assertFalse(run.router.isInPiP)
        assertSame(video, parent.getChildAt(1))
        assertEquals(3, parent.childCount)
        assertFalse(floating.isShown)
    }

    /** The presenter's video floats while the app is in the background and returns to the room after. */
    @Test
    fun presenterVideoFloatsWhileTheAppIsAway() {
        ShadowSettings.setCanDrawOverlays(true)
        val teacher = run.feed.userIn("t1", "王老师", LPConstants.LPUserType.Teacher)
        run.feed.publish(teacher, true, true)
        run.feed.presenter(teacher)
        run.idle()
        val item = run.router.mainVideoItem as RemoteItem
        val video = item.videoView!!
        // Pausing and stopping the activity floats the presenter's video, and starting it again
        // puts the video back in the item's view.
        run.controller.pause().stop()
        run.idle()
        assertTrue(run.router.isInPiP)
        assertTrue((video.parent as View).rootView.isShown)
        run.controller.start()
        run.idle()
        assertFalse(run.router.isInPiP)
        assertSame(item.view, video.parent)
    }

    /** Without the overlay permission the user is asked first and sent to the settings; the video floats once it is granted. */
    @Test
    fun overlayPermissionIsAskedForBeforeTheVideoFloats() {
        ShadowSettings.setCanDrawOverlays(false)
        // Registers a settings activity so the package manager can resolve the overlay-permission
        // intent.
        val settings = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + run.activity.packageName))
        shadowOf(run.activity.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "OverlaySettings" }
        })
        val video = View(run.activity)
        place(FrameLayout(run.activity).apply { addView(video) })
        val pip = PiPHelper(run.activity, run.router)
        pip.show(video)
        run.idle()
        // Without the permission, show() first opens an alert, and its positive button starts the
        // settings activity for a result.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("需要开启悬浮窗权限才能使用小窗播放", ask.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
        val sent = shadowOf(run.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sent.intent.action)

        // The permission check, not the result code, decides the outcome: while still denied there
        // is a toast and no window, and once granted the same request code opens the window.
        pip.onActivityResult(sent.requestCode, 0, null)
        assertEquals("请开启悬浮窗权限", ShadowToast.getTextOfLatestToast())
        assertFalse(run.router.isInPiP)
        ShadowSettings.setCanDrawOverlays(true)
        pip.onActivityResult(sent.requestCode, 0, null)
        assertTrue(run.router.isInPiP)
        pip.destroy()
    }
}
