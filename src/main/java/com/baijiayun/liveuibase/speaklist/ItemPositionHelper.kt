package com.baijiayun.liveuibase.speaklist

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.isInDiscussMode
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Decides which speak items are shown and where, and returns the view changes as ItemActions for
 * the speak list to carry out in order.
 *
 * speakItems holds every item on screen, in list order: the presenter first, then the others in
 * the order they came. The presenter's item goes to the main video slot (outside discuss mode);
 * the others go to the speak list, where an ADD's value is the item's index among the items there.
 */
class ItemPositionHelper {

    enum class ActionType { ADD, REMOVE, CLEAR, FULLSCREEN }

    /**
     * REMOVE takes an item off the screen; CLEAR also stops its stream.
     */
    class ItemAction(val action: ActionType, val speakItem: SpeakItem, val value: Int = -1)

    private lateinit var routerListener: RouterViewModel
    private val items = mutableListOf<SpeakItem>()
    private var presenterIdentity = ""

    val speakItems: List<SpeakItem>
        get() = items

    fun setRouterListener(routerListener: RouterViewModel) {
        this.routerListener = routerListener
        presenterIdentity = routerListener.liveRoom.speakQueueVM.presenter ?: ""
    }

    fun getSpeakItemByIdentity(identity: String): SpeakItem? = items.firstOrNull { it.identity == identity }

    /**
     * The user's main item; an extension stream's item only when there is no other.
     */
    fun getPlayableItemByUserNumber(number: String): Playable? {
        val playables = items.filterIsInstance<Playable>().filter { it.user.number == number }
        return playables.firstOrNull { it.identity == it.user.userId } ?: playables.firstOrNull()
    }

    /**
     * After an item's media changed: an item with something to show is added if new, an item with
     * nothing left is cleared. A shared screen that comes in with video goes to max screen.
     */
    fun processItemActions(item: SpeakItem): List<ItemAction> {
        val actions = mutableListOf<ItemAction>()
        val shown = items.contains(item)
        if (shouldShow(item)) {
            if (!shown) {
                actions.add(add(item))
                if (item is RemoteItem && item.hasVideo() && (item.getMediaSourceType() == LPConstants.MediaSourceType.MainScreenShare
                            || item.getMediaSourceType() == LPConstants.MediaSourceType.ExtScreenShare)) {
                    actions.add(ItemAction(ActionType.FULLSCREEN, item))
                }
            }
        } else if (shown) {
            items.remove(item)
            actions.add(ItemAction(ActionType.CLEAR, item))
        }
        return actions
    }

    /**
     * The presenter changed to item (null: no presenter). The new presenter's item goes to the
     * main slot first, then the old one goes back to the list, or is cleared if only being
     * presenter kept it on screen.
     */
    fun processPresenterChangeItemActions(item: SpeakItem?): List<ItemAction> {
        val actions = mutableListOf<ItemAction>()
        val old = getSpeakItemByIdentity(presenterIdentity)
        if (item != null && item == old) return actions
        presenterIdentity = item?.identity ?: ""
        if (item != null) {
            items.remove(item)
            actions.add(add(item))
        }
        if (old != null && old != item) {
            items.remove(old)
            if (shouldShow(old)) {
                actions.add(add(old))
            } else {
                actions.add(ItemAction(ActionType.CLEAR, old))
            }
        }
        return actions
    }

    /**
     * The current user became presenter before publishing anything: the local item takes the main
     * slot all the same.
     */
    fun processUnActiveLocalPresenterItemActions(item: LocalItem): List<ItemAction> =
        processPresenterChangeItemActions(item)

    /**
     * The user closed item's video here: it stays while it still has sound, else it is cleared.
     */
    fun processUserCloseAction(item: RemoteItem): List<ItemAction> = processItemActions(item)

    /**
     * Takes item off the screen without stopping its stream (its sound plays on elsewhere).
     */
    fun removeSpeakItem(item: SpeakItem): List<ItemAction> {
        if (!items.remove(item)) return emptyList()
        return listOf(ItemAction(ActionType.REMOVE, item))
    }

    /**
     * Where an item coming back to the speak list goes: its own place, or first for one the list
     * does not keep (the courseware, the placeholder).
     */
    fun getItemSwitchBackPosition(item: SpeakItem): Int {
        (item as? Switchable)?.switchableStatus = SwitchableStatus.SpeakList
        return if (items.contains(item)) listIndexOf(item) else 0
    }

    fun removeAllItem() {
        items.clear()
    }

    private fun shouldShow(item: SpeakItem): Boolean = when (item) {
        is RemoteItem -> item.hasAudio() || item.hasVideo() || item.isKeepAlive || item.identity == presenterIdentity
        is LocalItem -> item.hasAudio() || item.hasVideo() || item.forceKeepAlive || item.identity == presenterIdentity
        else -> true
    }

    private fun isMainItem(item: SpeakItem) = item.identity == presenterIdentity && !isInDiscussMode(routerListener)

    /**
     * Files item in list order and tells where it goes.
     */
    private fun add(item: SpeakItem): ItemAction {
        if (item.identity == presenterIdentity) items.add(0, item) else items.add(item)
        if (isMainItem(item)) return ItemAction(ActionType.ADD, item)
        (item as? Switchable)?.switchableStatus = SwitchableStatus.SpeakList
        return ItemAction(ActionType.ADD, item, listIndexOf(item))
    }

    private fun listIndexOf(item: SpeakItem) =
        items.takeWhile { it != item }.count { !isMainItem(it) && (it as? Switchable)?.switchableStatus == SwitchableStatus.SpeakList }
}
