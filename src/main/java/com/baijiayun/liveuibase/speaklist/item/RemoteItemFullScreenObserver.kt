/*
 * Returns a LiveData observer that, in LiveEE rooms, reacts when another view enters or leaves
 * full screen: entering moves this remote item's video off the media overlay layer, and leaving
 * restores the item's own overlay setting.
 */
package com.baijiayun.liveuibase.speaklist.item

import androidx.lifecycle.Observer
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import kotlin.Pair

internal class RemoteItemFullScreenObserver(
    private val routerViewModel: RouterViewModel,
    private val remoteItem: RemoteItem
) : () -> Observer<Pair<Boolean, Switchable>> {
    override fun invoke(): Observer<Pair<Boolean, Switchable>> {
        return Observer { fullScreen ->
            fullScreen?.let {
                // Null events are ignored, and so are events about this item itself or events
                // arriving while it is already full screen.
                if (routerViewModel.isLiveEE() && !remoteItem.isInFullScreen && fullScreen.second != remoteItem) {
                    if (fullScreen.first) {
                        remoteItem.videoView?.setZOrderMediaOverlay(false)
                    } else {
                        remoteItem.setZOrderMediaOverlay(remoteItem.isMediaOverlay)
                    }
                }
            }
        }
    }
}
