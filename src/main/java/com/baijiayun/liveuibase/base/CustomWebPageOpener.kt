/*
 * Opens a url in the activity's shared custom web page dialog after appending room id, user number
 * and user name as query parameters. If the dialog is already added, it only loads the new url;
 * otherwise it packs size, position and url into arguments and shows the dialog. The callback is
 * replaced on every call, so close events report the newest url.
 */
package com.baijiayun.liveuibase.base

import android.net.Uri
import android.os.Bundle
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

internal class CustomWebPageOpener(private val viewModel: RouterViewModel, private val activity: LiveRoomActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        // Existing query parameters are kept and the three values are appended after them, encoded
        // by Uri.Builder.
        val newUrl = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("class_id", "${viewModel.liveRoom.roomInfo.roomId}")
                .appendQueryParameter("user_number", viewModel.liveRoom.currentUser.number)
                .appendQueryParameter("user_name", viewModel.liveRoom.currentUser.name)
                .toString()
        activity.customWebPageDialogFragment.setListener(CustomWebPageCallback(newUrl, activity))
        if (activity.customWebPageDialogFragment.isAdded) {
            activity.customWebPageDialogFragment.loadUrl(newUrl)
        } else {
            val args = Bundle().apply {
                // Portrait size and position are used when isLiveEE is true; both arrays are read
                // at index 0 and 1, so each needs at least two entries.
                val size = if (activity.routerViewModel.isLiveEE) activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSizePortrait else activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSize
                val position = if (activity.routerViewModel.isLiveEE) activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePositionPortrait else activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePosition
                putFloat("width", size[0])
                putFloat("height", size[1])
                putFloat("x", position[0])
                putFloat("y", position[1])
                putString("url", newUrl)
            }
            activity.customWebPageDialogFragment.arguments = args
            activity.showDialogFragment(activity.customWebPageDialogFragment)
        }
    }
}
