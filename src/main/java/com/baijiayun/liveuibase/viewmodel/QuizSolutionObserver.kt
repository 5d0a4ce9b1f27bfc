/*
 * Publishes each received JSON message to the router's quiz status, paired with the SOLUTION
 * state, so consumers get both the phase and the payload.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class QuizSolutionObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<LPJsonModel>(liveRoomViewModel) {

    override fun onNext(lpJsonModel: LPJsonModel) {
        routerViewModel.quizStatus.value = Pair(RouterViewModel.QuizStatus.SOLUTION, lpJsonModel)
    }

}
