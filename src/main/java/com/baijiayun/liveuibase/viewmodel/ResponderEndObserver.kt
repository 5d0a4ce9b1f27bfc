/*
 * Passes each answer-racer end event unchanged to the router's responder-end field;
 * ResponderStartObserver does the same for start events.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class ResponderEndObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<LPAnswerRacerEndModel>(liveRoomViewModel) {

    override fun onNext(lpAnswerRacerEndModel: LPAnswerRacerEndModel) {
        routerViewModel.responderEnd.value = lpAnswerRacerEndModel
    }

}
