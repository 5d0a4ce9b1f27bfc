/*
 * Opens the drawing toolbar's pen, shape and text popups and the board's text box on a Robolectric
 * activity, clicks their cells, and checks what reaches the RouterViewModel or the callbacks.
 * Width and colour picks arrive on router LiveData tagged with a SelectSrc that names the popup
 * that sent them. The cells helper flattens each grid into one list, so indexes count shape or
 * width cells first, then line cells, then colour cells.
 */
package com.baijiayun.liveuibase.widgets.popupwindow

import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.ppt.util.ShapeUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseUIConstant.SelectSrc
import com.baijiayun.liveuibase.ppt.popupwindow.DrawGraphPopupWindow
import com.baijiayun.liveuibase.ppt.popupwindow.DrawWidthPopupWindow
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawTextSettingWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.TextEditFrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DrawingPopupsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Taken from the activity's ViewModel store, so it is the same router instance the popups are
     * given.
     */
    private val router = ViewModelProvider(activity).get(RouterViewModel::class.java)
    /**
     * Initialisers run in order, so the activity exists here. The 100×100 button is laid out by
     * idle() before any popup is anchored to it.
     */
    private val anchor = Button(activity).also {
        activity.setContentView(FrameLayout(activity).apply { addView(it, 100, 100) })
        idle()
    }

    /**
     * The ShapeUtils flags are shared statics. Without this reset, a test that leaves bold or
     * italic on would affect later tests.
     */
    @After
    fun tearDown() {
        ShapeUtils.isFontWeight = false
        ShapeUtils.isFontItalic = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The tappable cells of a popup grid, in the order they are shown. */
    private fun cells(view: View): List<View> = if (view !is ViewGroup) emptyList() else
        (if (view is ConstraintLayout && view.hasOnClickListeners()) listOf(view) else emptyList<View>()) +
                (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }

    /** Icons show their checked drawable (the icon over the check layer) when picked. */
    private fun checked(cell: View) = ((cell as ViewGroup).getChildAt(0) as ImageView).drawable is LayerDrawable

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    /** The pen popup opens on its button, the picked width and colour go to the board. */
    @Test
    fun penPopupSetsWidthAndColour() {
        val popup = DrawWidthPopupWindow(false, activity, router)
        popup.show(anchor)
        assertTrue(popup.isShowing)
        val cells = cells(popup.contentView)
        // Four width cells come first, then sixteen colour cells. The second width cell is picked
        // when the popup opens.
        assertEquals(4 + 16, cells.size)
        assertTrue(checked(cells[1]))

        // Picking a width sends it at once and moves the single check mark.
        cells[3].performClick()
        assertEquals(SelectSrc.Brush, router.drawWidthChange.value!!.selectSrc)
        assertEquals(8f, router.drawWidthChange.value!!.width)
        assertTrue(checked(cells[3]))
        assertFalse(checked(cells[1]))

        // Index 4 + 3 is the fourth colour cell. A colour pick leaves the width check where it
        // was.
        cells[4 + 3].performClick()
        assertEquals(SelectSrc.Brush, router.drawColorChange.value!!.selectSrc)
        assertEquals(color(R.color.base_toolbar_red), router.drawColorChange.value!!.color)
        assertTrue(checked(cells[3]))
    }

    /** The shape popup starts on the straight line and sends the picked shape, line (dotted is 0) and colour. */
    @Test
    fun shapePopupSetsShapeLineAndColour() {
        val popup = DrawGraphPopupWindow(activity, router)
        // The router already holds a value before show, so constructing the popup publishes the
        // initial shape.
        val initial = router.drawGraphChange.value!!
        assertEquals(LPConstants.ShapeType.StraightLine, initial.shapeType)
        assertTrue(initial.isInitDrawable)

        popup.show(anchor)
        val cells = cells(popup.contentView)
        // Nine shapes, four lines and sixteen colours, in that order.
        assertEquals(9 + 4 + 16, cells.size)
        // Index 4 is the fifth shape cell. After a user pick, isInitDrawable turns false.
        cells[4].performClick()
        assertEquals(LPConstants.ShapeType.Oval, router.drawGraphChange.value!!.shapeType)
        assertFalse(router.drawGraphChange.value!!.isInitDrawable)
        // Line cells are indexes 9 to 12. The first sends width 0f and the last sends 6f, and both
        // are tagged as coming from the shape popup.
        cells[9].performClick()
        assertEquals(SelectSrc.Graph, router.drawWidthChange.value!!.selectSrc)
        assertEquals(0f, router.drawWidthChange.value!!.width)
        cells[12].performClick()
        assertEquals(6f, router.drawWidthChange.value!!.width)
        // 9 + 4 + 15 = 28, the last colour cell.
        cells[9 + 4 + 15].performClick()
        assertEquals(SelectSrc.Graph, router.drawColorChange.value!!.selectSrc)
        assertEquals(color(R.color.base_toolbar_black), router.drawColorChange.value!!.color)
    }

    /** The text popup picks a colour, toggles bold and italic, and picks a size from its fold-out list. */
    @Test
    fun textPopupSetsColourStyleAndSize() {
        val colours = mutableListOf<ColorSelectData>()
        val sizes = mutableListOf<Int>()
        val popup = object : BaseDrawTextSettingWindow(activity) {
            override fun onChangeColor(colorSelectData: ColorSelectData) { colours += colorSelectData }
            override fun onChangeTextSize(textSize: Int) { sizes += textSize }
        }
        popup.show(anchor)
        val root = popup.contentView
        val sizeList = root.findViewById<View>(R.id.base_toolbar_text_setting_sizes)
        assertEquals(View.GONE, sizeList.visibility)

        // single() also asserts that the one click produced exactly one colour callback.
        cells(root.findViewById(R.id.base_toolbar_text_setting_color_container))[0].performClick()
        assertEquals(SelectSrc.Text, colours.single().selectSrc)
        assertEquals(color(R.color.base_toolbar_orange_1), colours.single().color)

        root.findViewById<View>(R.id.base_toolbar_text_setting_bold).performClick()
        root.findViewById<View>(R.id.base_toolbar_text_setting_tilt).performClick()
        assertTrue(ShapeUtils.isFontWeight)
        assertTrue(ShapeUtils.isFontItalic)
        root.findViewById<View>(R.id.base_toolbar_text_setting_bold).performClick()
        assertFalse(ShapeUtils.isFontWeight)

        root.findViewById<View>(R.id.base_toolbar_text_setting_text_size).performClick()
        assertEquals(View.VISIBLE, sizeList.visibility)
        // Each option is a group whose first child is a TextView holding the size; the one reading
        // 40 is clicked.
        val options = root.findViewById<LinearLayout>(R.id.base_toolbar_text_setting_size_selector_sizes)
        (0 until options.childCount).map { options.getChildAt(it) as ViewGroup }
                .first { (it.getChildAt(0) as TextView).text == "40" }.performClick()
        assertEquals(listOf(40), sizes)
        assertEquals("40", root.findViewById<TextView>(R.id.base_toolbar_text_setting_size_selector_preview).text.toString())
    }

    /** The board's text box shows the text being edited, reports each change and sends on the button. */
    @Test
    fun textBoxReportsEditsAndSends() {
        val reports = mutableListOf<Map<String, String>>()
        // Each report is copied into a new HashMap, so the recorded entries keep the contents they
        // had when reported.
        val box = TextEditFrameLayout(activity) { reports += HashMap(it) }
        // Set before the view is attached. The empty-report check below shows that this does not
        // count as an edit.
        box.setEditText("旧字")
        activity.setContentView(box.view)
        idle()
        val edit = box.view.findViewById<EditText>(R.id.base_message_send_et)
        assertEquals("旧字", edit.text.toString())
        assertTrue(reports.isEmpty())

        // One append gives one report holding the text before and after the edit.
        edit.append("新")
        assertEquals(mapOf("beforeText" to "旧字", "afterText" to "旧字新"), reports.last())
        box.view.findViewById<View>(R.id.base_message_send_btn).performClick()
        assertEquals(mapOf("beforeText" to "旧字", "afterText" to "旧字新", "end" to "true"), reports.last())
        // There are two reports in all: clearing the field after sending adds none.
        assertEquals(2, reports.size)
        assertEquals("", edit.text.toString())
    }

    /** The text box keeps the last thing typed when it is taken off the screen and shown again. */
    @Test
    fun textBoxKeepsTheLastEditWhenShownAgain() {
        val box = TextEditFrameLayout(activity) {}
        activity.setContentView(box.view)
        val edit = box.view.findViewById<EditText>(R.id.base_message_send_et)
        edit.append("新")
        // Replacing the content detaches the box's view. Putting it back must not reset the
        // EditText.
        activity.setContentView(FrameLayout(activity))
        activity.setContentView(box.view)
        assertEquals("新", edit.text.toString())
    }
}
