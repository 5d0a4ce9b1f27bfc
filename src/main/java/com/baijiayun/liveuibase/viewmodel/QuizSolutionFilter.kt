/*
 * Predicate that lets a quiz solution message through only for users who are neither
 * teacher/assistant nor group teacher/assistant; the message contents are not examined.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel

internal class QuizSolutionFilter(private val routerViewModel: RouterViewModel) :
        (LPJsonModel) -> Boolean {

    override fun invoke(it: LPJsonModel): Boolean {
        return !routerViewModel.liveRoom.isTeacherOrAssistant && !routerViewModel.liveRoom.isGroupTeacherOrAssistant
    }

}
