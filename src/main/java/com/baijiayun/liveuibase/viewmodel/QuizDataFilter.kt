/*
 * Predicate that passes a JSON model only when the local user is not teacher or assistant, in the
 * room or a group, and the model's data is non-null.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel

class QuizDataFilter(private val routerViewModel: RouterViewModel) : Function1<LPJsonModel, Boolean> {
    override fun invoke(it: LPJsonModel): Boolean {
        return (!routerViewModel.liveRoom.isTeacherOrAssistant &&
                !routerViewModel.liveRoom.isGroupTeacherOrAssistant) && it.data != null
    }
}
