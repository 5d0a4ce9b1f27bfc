/*
 * Lays out a FocusRecyclerView of twenty focusable rows in a frame 200 pixels high. It then
 * presses DPAD_DOWN on the bottom row to check where focus lands after the list scrolls. Rows are
 * sized in onBindViewHolder: position 0 is 140 pixels and every other row is 10.
 */
package com.baijiayun.liveuibase.widgets.focus

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FocusRecyclerViewTest {

    /**
     * Under a tall first row, down on the last row scrolls the list by that row's height; focus
     * moves to the next row only, not on with each step of the scroll.
     */
    @Test
    fun downAtTheEdgeFocusesTheRevealedRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FocusRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 20
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    View(activity).apply { isFocusable = true }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (position == 0) 140 else 10)
            }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(400, 200)) })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // 140 plus six 10-pixel rows fill the 200 pixels exactly, so child 6 is position 6, the
        // last row shown, at 190 to 200.
        list.getChildAt(6).requestFocus()
        list.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        // Lets the scroll and any delayed focus work run for two seconds of fake time before
        // checking.
        looper.idleFor(Duration.ofSeconds(2))
        // Position 7 is exactly one row on; any other value means focus either stayed put or ran
        // ahead with the scroll.
        assertEquals(7, list.getChildLayoutPosition(list.focusedChild))
    }
}
