/*
 * Passes each answer-racer start event unchanged to the router's responder-start field; end events
 * go through ResponderEndObserver to a separate field.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class ResponderStartObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<LPAnswerRacerStartModel>(liveRoomViewModel) {

    override fun onNext(lpAnswerRacerStartModel: LPAnswerRacerStartModel) {
        routerViewModel.responderStart.value = lpAnswerRacerStartModel
    }

}
