/*
 * Forwards each presenter user it receives, unchanged and unfiltered, to the router's mix-mode
 * presenter-change field.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class MixModePresenterObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<LPUserModel>(liveRoomViewModel) {

    override fun onNext(t: LPUserModel) {
        liveRoomViewModel.routerViewModel.notifyMixModePresenterChange.value = t
    }

}
