/*
 * Predicate that passes a JSON message only when the local user is neither teacher/assistant nor
 * group teacher/assistant; the message itself is never read.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel

internal class AttentionDetectionFilter(private val routerViewModel: RouterViewModel) :
        (LPJsonModel) -> Boolean {

    override fun invoke(it: LPJsonModel): Boolean {
        return !routerViewModel.liveRoom.isTeacherOrAssistant && !routerViewModel.liveRoom.isGroupTeacherOrAssistant
    }

}
