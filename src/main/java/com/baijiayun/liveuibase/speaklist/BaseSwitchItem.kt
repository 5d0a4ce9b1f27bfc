package com.baijiayun.liveuibase.speaklist

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

/**
 * Base of the speak-list items. An item keeps its own status and full-screen flag; moving it is
 * asked of the router: switch2MainVideo, switch2MaxScreen, switch2SpeakList and switch2FullScreen.
 */
abstract class BaseSwitchItem(val routerListener: RouterViewModel) : Switchable {

    var status = SwitchableStatus.None

    private var fullScreen = false
    private var optionDialog: Dialog? = null

    override fun getSwitchableStatus() = status

    override fun setSwitchableStatus(status: SwitchableStatus) {
        this.status = status
    }

    override fun isPlaceholderItem() = false

    override fun isInFullScreen() = fullScreen

    /**
     * A tap on the item opens its options.
     */
    protected fun registerClickEvent(view: View) {
        view.setOnClickListener { showOptionDialog() }
    }

    /**
     * Only an item in the main video slot can trade places with the courseware.
     */
    protected fun canSwitchPPTAndMainVideo() = status == SwitchableStatus.MainVideo

    override fun switchToFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
        routerListener.switch2FullScreen.value = isFullScreen to this
    }

    /**
     * The item leaves its place for the max-screen area; whoever shows that area sends what was
     * there to the place this item left.
     */
    override fun switchToMaxScreen() {
        removeSwitchableFromParent()
        moveTo(SwitchableStatus.MaxScreen)
    }

    override fun replaceVideoSync(switchable: Switchable?) {
        moveTo(if (switchable?.switchableStatus == SwitchableStatus.MaxScreen) SwitchableStatus.MaxScreen else SwitchableStatus.MainVideo)
    }

    /**
     * The local switch: this item goes to max screen, the courseware comes out of it.
     */
    override fun switchPPTVideoSync() {
        switchToMaxScreen()
    }

    protected fun moveTo(target: SwitchableStatus) {
        status = target
        when (target) {
            SwitchableStatus.MainVideo -> routerListener.switch2MainVideo.value = this
            SwitchableStatus.MaxScreen -> routerListener.switch2MaxScreen.value = this
            SwitchableStatus.SpeakList -> routerListener.switch2SpeakList.value = this
            SwitchableStatus.None -> removeSwitchableFromParent()
        }
    }

    /**
     * Labels and actions of the option dialog: full screen (or its exit) and, in the main video
     * slot, max screen.
     */
    protected open fun getOptions(): List<Pair<String, () -> Unit>> {
        val context = view.context
        val options = mutableListOf<Pair<String, () -> Unit>>()
        if (isInFullScreen) {
            options.add(context.getString(R.string.live_full_screen_exit) to { switchToFullScreen(false) })
        } else {
            options.add(context.getString(R.string.bjy_base_full_screen) to { switchToFullScreen(true) })
            if (canSwitchPPTAndMainVideo()) {
                options.add(context.getString(R.string.live_max_screen) to { switchPPTVideoSync() })
            }
        }
        return options
    }

    override fun showOptionDialog() {
        val activity = view.context as? Activity ?: return
        if (activity.isFinishing) return
        val options = getOptions()
        if (options.isEmpty()) return
        optionDialog = ThemeMaterialDialogBuilder(activity)
            .items(options.map { it.first })
            .itemsCallback { dialog, _, position, _ ->
                dialog.dismiss()
                if (!activity.isFinishing && !activity.isDestroyed) options[position].second()
            }.show()
    }

    protected fun dismissOptionDialog() {
        if (optionDialog?.isShowing == true) optionDialog?.dismiss()
        optionDialog = null
    }
}
