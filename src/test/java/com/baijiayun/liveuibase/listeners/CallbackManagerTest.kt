/*
 * Checks the default login-conflict callback. Once it is registered, a conflict event must raise a
 * dialog that can't be cancelled and that names the other client, and the activity must finish
 * only after the dialog's confirm button is tapped.
 */
package com.baijiayun.liveuibase.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.base.LiveRoomRun
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CallbackManagerTest {
    private var run: LiveRoomRun? = null

    @After
    fun tearDown() {
        run?.close()
    }

    /**
     * Walks the views depth-first and collects every TextView, buttons included since they extend
     * TextView, so the dialog's message and its button can both be found by their text.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** With the default login-conflict callback, a second login elsewhere says where and leaves on "确定" only. */
    @Test
    fun defaultLoginConflictTellsWhereAndLeaves() {
        val r = LiveRoomRun().also { run = it }
        CallbackManager.getInstance().addDefaultLoginConflictCallback(r.activity.applicationContext)
        r.feed.loginConflict(LPConstants.LPEndType.PC_Client)
        r.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.any { it.text.toString() == "您的账号已在PC客户端登录，当前设备将退出教室" })
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(r.activity.isFinishing)
        // single() fails unless exactly one view reads "确定"; the isFinishing check before it shows
        // that the dialog alone does not end the activity.
        shown.single { it.text.toString() == "确定" }.performClick()
        assertTrue(r.activity.isFinishing)
    }
}
