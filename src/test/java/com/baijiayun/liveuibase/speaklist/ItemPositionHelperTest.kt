/*
 * Exercises ItemPositionHelper directly, without an activity. A RoomFeed on a bare LiveRoom
 * creates users, publish models and presenter changes, and each RemoteItem is built from a publish
 * model and refreshed so the helper sees whether it can play. processItemActions places an item
 * when it joins and clears it when it stops, and processPresenterChangeItemActions moves items in
 * and out of the main slot; both return actions whose value is a list index. The helper's
 * speakItems list is the state the asserts read after each step.
 */
package com.baijiayun.liveuibase.speaklist

import android.widget.FrameLayout
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.RoomFeed
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper.ActionType
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The presenter's item takes the main slot, the others are listed in the order they came, and an
 * item with nothing left to play is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class ItemPositionHelperTest {

    @Test
    fun placesPresenterAndSpeakers() {
        val room = LiveRoom("c1", "小明", null, null, null, null)
        val feed = RoomFeed(room)
        val router = RouterViewModel().apply { liveRoom = room }
        val helper = ItemPositionHelper().apply { setRouterListener(router) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val a = feed.userIn("a", "甲", LPConstants.LPUserType.Student)
        val b = feed.userIn("b", "乙", LPConstants.LPUserType.Student)
        val t = feed.userIn("t", "王老师", LPConstants.LPUserType.Teacher)
        // refreshPlayable has to run after the item is built, and again after its media model
        // changes, for the helper to see the current playable state.
        fun item(user: com.baijiayun.livebase.models.LPUserModel) =
            RemoteItem(parent, feed.publish(user, true, true), router).apply { refreshPlayable() }

        val itemA = item(a)
        val itemB = item(b)
        // The first item goes in at index 0 and the second at 1; handing in an item that is
        // already placed yields no action, so a repeat does not add it twice.
        helper.processItemActions(itemA).single().let { assertEquals(ActionType.ADD, it.action); assertEquals(0, it.value) }
        assertEquals(1, helper.processItemActions(itemB).single().value)
        assertTrue(helper.processItemActions(itemA).isEmpty())

        feed.presenter(t)
        val itemT = item(t)
        // The presenter's item takes index 0 and is marked MainItem, pushing the others down to
        // give [teacher, a, b].
        val toMain = helper.processPresenterChangeItemActions(itemT).single()
        assertEquals(ActionType.ADD, toMain.action)
        assertEquals(SwitchableType.MainItem, itemT.switchableType)
        assertEquals(listOf<SpeakItem>(itemT, itemA, itemB), helper.speakItems)

        // b becomes presenter: b goes to the main slot first, then the teacher goes back after a
        feed.presenter(b)
        // There are two actions, in order: the new presenter to the main slot, then the old
        // presenter back into the list at index 1, after a, marked SpeakItem again.
        val change = helper.processPresenterChangeItemActions(itemB)
        assertEquals(listOf<SpeakItem>(itemB, itemT), change.map { it.speakItem })
        assertEquals(1, change[1].value)
        assertEquals(SwitchableType.SpeakItem, itemT.switchableType)

        // a stops publishing: cleared, its stream closed
        itemA.mediaModel = feed.publish(a, false, false)
        itemA.refreshPlayable()
        assertEquals(ActionType.CLEAR, helper.processItemActions(itemA).single().action)
        assertFalse(helper.speakItems.contains(itemA))
        assertFalse(itemA.isStreaming)
        // b, still publishing and now presenter, is still found by its number.
        assertEquals(itemB, helper.getPlayableItemByUserNumber(b.number))
    }

    /** No presenter any more: the old presenter, still publishing, goes back to the list. */
    @Test
    fun oldPresenterStillPublishingGoesBackToTheList() {
        val room = LiveRoom("c1", "小明", null, null, null, null)
        val feed = RoomFeed(room)
        val router = RouterViewModel().apply { liveRoom = room }
        val helper = ItemPositionHelper().apply { setRouterListener(router) }
        val t = feed.userIn("t", "王老师", LPConstants.LPUserType.Teacher)
        feed.presenter(t)
        val itemT = RemoteItem(FrameLayout(RuntimeEnvironment.getApplication()), feed.publish(t, true, true), router).apply { refreshPlayable() }
        helper.processPresenterChangeItemActions(itemT)

        feed.presenter(null)
        // With null, the one action returns the old presenter to the list at index 0, as the
        // list's only item.
        val back = helper.processPresenterChangeItemActions(null).single()
        assertEquals(ActionType.ADD, back.action)
        assertEquals(0, back.value)
        assertEquals(listOf<SpeakItem>(itemT), helper.speakItems)
    }
}
