/*
 * Removes a switchable view from the main video area and decides what takes its place. It detaches
 * the view, then checks whether the video container is now empty. If it is, the item's own status
 * picks the next step; if not, the slide view's status does. The placeholder and the slide view
 * come from a RouterViewModel shared through the activity.
 */
package com.baijiayun.liveuibase.panel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class MainVideoFragment : BaseMainVideoFragment() {
    private val TAG = "MainVideoFragment"

    companion object {
        fun newInstance(): MainVideoFragment {
            return MainVideoFragment()
        }
    }

    override fun init(view: View) {
        super.init(view)

        // The view model is bound only while the fragment has an activity, and scoping it to that
        // activity lets other fragments share the same instance.
        activity?.let {
            routerViewModel = ViewModelProvider(
                    it,
                    BaseViewModelFactory { RouterViewModel() }).get(RouterViewModel::class.java)
        }
    }

    override fun removeSwitchable(switchable: Switchable) {
        // Placeholders are never removed, and their status stays unchanged.
        if (switchable.isPlaceholderItem) return

        switchable.removeSwitchableFromParent()

        // The count is read after detaching, so zero means the removed view was the last one.
        if (videoContainer.childCount == 0) {
            //占位
            if (switchable.switchableStatus == SwitchableStatus.MainVideo) {
                placeholderItem.replaceVideoSync(switchable)
                routerViewModel.mainVideoItem = placeholderItem

                showPresenterLeave()
            } else if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                routerViewModel.ppt.switch2MaxScreenLocal()
            }
        } else {
            when (routerViewModel.ppt.pptStatus) {
                SwitchableStatus.MainVideo -> {
                    placeholderItem.replaceVideoSync(switchable)
                    routerViewModel.mainVideoItem = placeholderItem

                    showPresenterLeave()
                }
                SwitchableStatus.SpeakList -> {
                    if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                        routerViewModel.ppt.switch2MaxScreenLocal()
                    }
                }
                else -> {
                    // Any other slide status only logs, so no placeholder fills the slot.
                    LPLogger.e(TAG, "removeSwitch error")
                }
            }
        }

        // This runs on every non-placeholder path, including the logged error.
        switchable.setSwitchableStatus(SwitchableStatus.None)
    }

}
