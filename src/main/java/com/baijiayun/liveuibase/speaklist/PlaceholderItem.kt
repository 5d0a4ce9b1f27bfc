/*
 * Speak-list item that stands in for the main-video slot. It inflates a video layout but plays
 * nothing, so every Playable member reports no user, no stream and no audio or video. Its option
 * dialog offers entering or leaving full screen and maximizing, all routed through
 * BaseSwitchItem's switching. For a teacher or assistant in a started class with PPT/video sync
 * on, maximizing first asks whether to switch for everyone. onRemove closes any dialog the item
 * opened.
 */
package com.baijiayun.liveuibase.speaklist

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.utils.hideFunctionXunlong
import com.baijiayun.liveuibase.utils.isInDiscussMode
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

/**
 * 占位 item，当前播放主视频的paper为占位item
 */
open class PlaceholderItem(rootView: ViewGroup, routerViewModel: RouterViewModel) : BaseSwitchItem(routerViewModel), Playable {

    /**
     * Lazy cast: rootView's context must be an Activity, or the first access throws
     * ClassCastException.
     */
    val context: Activity by lazy { rootView.context as Activity }
    val liveRoom: LiveRoom by lazy { routerViewModel.liveRoom }
    var container: ViewGroup

    /**
     * Both dialogs are kept so that onRemove can dismiss any that are still showing.
     */
    private var optionsDialog: Dialog? = null
    private var switchDialog: Dialog? = null

    private fun getString(@StringRes id: Int) = context.getString(id)

    init {
        // attachToRoot is false, so the view is not added to rootView. Callers place it through
        // getView().
        val v = LayoutInflater.from(context).inflate(R.layout.bjy_base_layout_item_video, rootView, false)
        container = v as ViewGroup
        registerClickEvent(v)

        // The item starts in MainVideo status because it occupies the main-video slot.
        status = SwitchableStatus.MainVideo
    }

    override fun getSwitchableType(): SwitchableType {
        return SwitchableType.MainItem
    }

    override fun showOptionDialog() {
        // No options are offered during discussion mode or when hideFunctionXunlong says so.
        if (routerListener.isInDiscussMode) {
            return
        }
        if (hideFunctionXunlong(routerListener.liveRoom)) return
        // Example: not full screen, type MainItem, and canSwitchPPTAndMainVideo true gives the
        // list [full screen, max screen]. In full screen the list holds only the exit item, since
        // maximizing is skipped there.
        val items: MutableList<String> = ArrayList()
        if (isInFullScreen) {
            items.add(getString(R.string.live_full_screen_exit))
        } else if (switchableType != SwitchableType.SpeakItem) {
            items.add(getString(R.string.bjy_base_full_screen))
        }
        if (!isInFullScreen) {
            if (canSwitchPPTAndMainVideo()) {
                items.add(getString(R.string.live_max_screen))
            }
        }
        // An empty list shows no dialog.
        if (!context.isFinishing && items.isNotEmpty()) {
            optionsDialog = ThemeMaterialDialogBuilder(context)
                    .items(items)
                    .itemsCallback { dialog, _, _, text ->
                        if (!context.isFinishing && !context.isDestroyed) {
                            // The tapped option is identified by comparing its text with the
                            // string resources, so the three labels must stay distinct.
                            if (getString(R.string.live_max_screen) == text.toString()) {
                                switchPPTVideoSync()
                            } else if (getString(R.string.bjy_base_full_screen) == text.toString()) {
                                switchToFullScreen(true)
                            } else if (getString(R.string.live_full_screen_exit) == text.toString()) {
                                switchToFullScreen(false)
                            }
                            dialog.dismiss()
                        }
                    }.show()
        }

    }

    override fun isPlaceholderItem(): Boolean {
        return true
    }

    override fun switchPPTVideoSync() {
        // All three conditions are required. Otherwise, for example for a student, the switch
        // happens only on this device.
        if (liveRoom.isSyncPPTVideo && (liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant) && liveRoom.isClassStarted) {
            showSwitchDialog()
        } else {
            switch2MaxScreenLocal()
        }
    }

    private fun showSwitchDialog() {
        // Outside a LiveRoomBaseActivity the method returns silently, and no local switch happens
        // either.
        if (context !is LiveRoomBaseActivity) return
        if (!context.isFinishing && !context.isDestroyed) {
            switchDialog = ThemeMaterialDialogBuilder(context)
                    .title(getString(R.string.live_exit_hint_title))
                    .content(getString(R.string.live_pad_sync_video_ppt))
                    .positiveText(R.string.live_pad_switch_sync)
                    .negativeText(R.string.live_pad_switch_local)
                    .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color))
                    .onPositive { dialog, which -> switch2MaxScreenSync() }
                    .onNegative { dialog, which -> switch2MaxScreenLocal() }
                    .show()
        }
    }

    private fun switch2MaxScreenLocal() {
        super.switchPPTVideoSync()
    }

    /**
     * The sync request goes out first, then the same local switch runs as for the negative button.
     */
    private fun switch2MaxScreenSync() {
        routerListener.requestPPTVideoSwitch(true)
        switch2MaxScreenLocal()
    }

    /**
     * The item reports an empty identity, and each access to user returns a new empty LPUserModel.
     */
    override fun getIdentity(): String = ""
    override val user: LPUserModel
        get() = LPUserModel()
    override val isStreaming: Boolean
        get() = false
    override val isVideoStreaming: Boolean
        get() = false
    override val isAudioStreaming: Boolean
        get() = false

    override fun refreshPlayable() {}

    override fun hasAudio(): Boolean {
        return false
    }

    override fun hasVideo(): Boolean {
        return false
    }

    override fun refreshPlayable(hasVideo: Boolean, hasAudio: Boolean) {

    }

    override fun stopStreaming() {}

    override fun getView() = container

    override fun getItemType(): SpeakItemType = SpeakItemType.Presenter

    override fun notifyAwardChange(award: Int) {

    }

    /**
     * Dismisses whichever dialogs are still showing so that neither outlives the removed item.
     */
    fun onRemove() {
        if (optionsDialog != null && optionsDialog!!.isShowing) {
            optionsDialog?.dismiss()
        }
        if (switchDialog != null && switchDialog!!.isShowing) {
            switchDialog?.dismiss()
        }
    }

}
