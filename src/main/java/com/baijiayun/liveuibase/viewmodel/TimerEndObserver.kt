/*
 * Hides the timer on any end signal by setting the router's timer field to false with a newly
 * constructed timer model; the incoming boolean is ignored.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class TimerEndObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<Boolean>(liveRoomViewModel) {

    override fun onNext(aBoolean: Boolean) {
        routerViewModel.showTimer.value = Pair(false, LPBJTimerModel())
    }

}
