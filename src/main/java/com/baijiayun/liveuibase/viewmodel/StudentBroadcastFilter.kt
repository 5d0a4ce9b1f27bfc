/*
 * Predicate that passes key-value messages only when the local user is not a teacher or assistant;
 * group roles are not checked here.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPKVModel

internal class StudentBroadcastFilter(private val routerViewModel: RouterViewModel) :
        (LPKVModel) -> Boolean {

    override fun invoke(it: LPKVModel): Boolean {
        return !routerViewModel.liveRoom.isTeacherOrAssistant
    }

}
