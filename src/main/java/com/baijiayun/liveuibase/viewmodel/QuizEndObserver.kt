/*
 * Observer that publishes every received model, paired with QuizStatus.END, on the router's
 * quizStatus value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel
import com.baijiayun.liveuibase.base.BaseViewModel

class QuizEndObserver(private val routerViewModel: RouterViewModel) : BaseViewModel.DisposingObserver<LPJsonModel>() {
    override fun onNext(lpJsonModel: LPJsonModel) {
        routerViewModel.quizStatus.value = RouterViewModel.QuizStatus.END to lpJsonModel
    }
}
