/*
 * Predicate that ignores the JSON model and passes only when the local user is neither
 * teacher/assistant nor group teacher/assistant.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel

class NotTeacherFilter(private val routerViewModel: RouterViewModel) : Function1<LPJsonModel, Boolean> {
    override fun invoke(it: LPJsonModel): Boolean {
        return !routerViewModel.liveRoom.isTeacherOrAssistant && !routerViewModel.liveRoom.isGroupTeacherOrAssistant
    }
}
