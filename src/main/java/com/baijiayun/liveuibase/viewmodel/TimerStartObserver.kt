/*
 * Shows the timer by setting the router's timer field to true paired with the received model;
 * TimerEndObserver sets the same field to false.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class TimerStartObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<LPBJTimerModel>(liveRoomViewModel) {

    override fun onNext(lpbjTimerModel: LPBJTimerModel) {
        routerViewModel.showTimer.value = Pair(true, lpbjTimerModel)
    }

}
