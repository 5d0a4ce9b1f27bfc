/*
 * Drives the library's dialogs and toasts on a Robolectric activity and checks what they show and
 * which callbacks fire. Each test builds a dialog and shows it. It then finds views by resource
 * id, or by exact label through the text helper, clicks them and asserts on counters, visibilities
 * and isShowing. The main looper is paused, so anything a dialog or toast posts to the main thread
 * runs only when idle() is called.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.utils.ToastUtil
import com.baijiayun.liveuibase.utils.showToastMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DialogsTest {
    /**
     * Built on first use. JUnit makes a new test-class instance for each test, so each test that
     * touches this gets its own created, started and resumed activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the view tree depth first in child order and returns every TextView. Buttons are
     * included, since they extend TextView. A leaf that is not a TextView adds nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * single throws when no TextView, or more than one, carries exactly this label, so a bare call
     * also asserts that the label appears once. Use it only on dialogs that have already been
     * shown, once their content is in the decor view.
     */
    private fun Dialog.text(s: String) = texts(window!!.decorView).single { it.text.toString() == s }

    /** A tips dialog shows its title, text and the buttons its mode asks for; an empty title is hidden. */
    @Test
    fun tipsDialogShowsTextAndTheButtonsOfItsMode() {
        var agreed = 0
        val single = SimpleTipsDialog(activity).setTips("提示", "课件上传失败")
                .setDisplayMode(SimpleTipsDialog.ChoiceMode.Single_Positive)
                .setPositive("知道了") { agreed++ }
        single.show()
        assertEquals(View.VISIBLE, single.findViewById<View>(R.id.simple_tips_title).visibility)
        assertEquals("课件上传失败", single.findViewById<TextView>(R.id.simple_tips_content).text.toString())
        assertEquals(View.GONE, single.findViewById<View>(R.id.simple_tips_dialog_negative).visibility)
        // The button is found by its label, so the label given to setPositive is what appears on
        // screen.
        single.text("知道了").performClick()
        assertEquals(1, agreed)
        // The close icon in the base title bar dismisses a dialog that has no negative button.
        single.findViewById<View>(R.id.base_dialog_title_close_iv).performClick()
        assertFalse(single.isShowing)

        var cancelled = 0
        // No display mode is set here, and both a positive and a negative action are given.
        val double = SimpleTipsDialog(activity).setTips(null, "确定删除吗？")
                .setPositive("删除") {}.setNegative("取消") { cancelled++ }
        double.show()
        assertEquals(View.GONE, double.findViewById<View>(R.id.simple_tips_title).visibility)
        assertEquals(View.VISIBLE, double.text("删除").visibility)
        double.text("取消").performClick()
        assertEquals(1, cancelled)
    }

    /** The animated-courseware error dialog shows its reason and advice; a button calls back and closes it. */
    @Test
    fun pptErrorDialogCallsBackAndCloses() {
        val clicks = mutableListOf<Int>()
        val dialog = PPTErrorDialog.Builder(activity)
                .setDescriptionText("动画课件加载超时")
                .setSuggestionText("可切换为普通课件")
                .setPositive("重新加载") { _, which -> clicks += which }
                .create()
        dialog.show()
        assertEquals("动画课件加载超时", dialog.findViewById<TextView>(R.id.anim_ppt_error_description).text.toString())
        assertEquals("可切换为普通课件", dialog.findViewById<TextView>(R.id.anim_ppt_error_suggestion).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.anim_ppt_error_negative_btn).visibility)
        dialog.text("重新加载").performClick()
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), clicks)
        assertFalse(dialog.isShowing)
    }

    /** Moving between the parent room and a group room asks first; only "确定" moves. */
    @Test
    fun roomSwitchAsksBeforeMoving() {
        val run = LiveRoomRun()
        try {
            var moved = 0
            run.feed.room().parentRoomAllIn = true
            showClassSwitchDialog(run.activity, run.router) { moved++ }
            val toGroup = ShadowDialog.getLatestDialog()
            // No assertion is needed here: text fails the test unless exactly one view shows this
            // question.
            toGroup.text("确定进入分组讨论吗？")
            toGroup.text("确定").performClick()
            assertEquals(1, moved)
            assertFalse(toGroup.isShowing)

            run.feed.room().parentRoomAllIn = false
            showClassSwitchDialog(run.activity, run.router) { moved++ }
            val toParent = ShadowDialog.getLatestDialog()
            toParent.text("确定返回大班吗？")
            // Cancelling closes the dialog without calling the callback, so moved stays at 1.
            toParent.text("取消").performClick()
            assertEquals(1, moved)
            assertFalse(toParent.isShowing)
        } finally {
            run.close()
        }
    }

    /** The library's toast shows its text (and icon) on the theme's card; dialogs take the theme's colours. */
    @Test
    fun themedToastAndDialog() {
        // Setting an icon makes the icon view visible. A duration of 42, which is neither Toast
        // constant, comes out as LENGTH_SHORT.
        ToastUtil(activity).setText("已保存").setIcon(ColorDrawable()).setDuration(42).show()
        val toast = ShadowToast.getLatestToast()
        assertEquals("已保存", toast.view!!.findViewById<TextView>(R.id.base_common_toast_text).text.toString())
        assertEquals(View.VISIBLE, toast.view!!.findViewById<View>(R.id.base_common_toast_icon).visibility)
        assertEquals(Toast.LENGTH_SHORT, toast.duration)

        // Clears the recorded toasts so that the null check below sees only what the empty message
        // does.
        ShadowToast.reset()
        // An empty message must show no toast. idle() first runs anything the call posted to the
        // paused looper.
        activity.showToastMessage("")
        idle()
        assertNull(ShadowToast.getLatestToast())
        activity.showToastMessage("已复制")
        idle()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        val dialog = ThemeMaterialDialogBuilder(activity).title("标题").positiveText("好").show()
        fun theme(attr: Int) = ThemeDataUtil.getColorFromThemeConfigByAttrId(activity, attr)
        assertEquals(theme(R.attr.base_theme_window_main_text_color), dialog.text("标题").currentTextColor)
        assertEquals(theme(R.attr.base_theme_live_product_color), dialog.text("好").currentTextColor)
    }
}
