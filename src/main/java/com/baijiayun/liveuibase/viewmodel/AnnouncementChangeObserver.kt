/*
 * Turns each incoming announcement into a request to the router to show the announcement fragment.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IAnnouncementModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class AnnouncementChangeObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<IAnnouncementModel>(liveRoomViewModel) {

    override fun onNext(t: IAnnouncementModel) {
        // Either a non-empty link or non-empty content is enough; if both are null or empty,
        // nothing is shown.
        if (!t.link.isNullOrEmpty() || !t.content.isNullOrEmpty()) {
            liveRoomViewModel.routerViewModel.actionShowAnnouncementFragment.value = true
        }
    }

}
