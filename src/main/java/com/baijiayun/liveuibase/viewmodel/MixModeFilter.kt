/*
 * Predicate that passes media models only while mix mode is off and the user id is not "-1".
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaModel

internal class MixModeFilter(private val routerViewModel: RouterViewModel) : Function1<IMediaModel, Boolean> {
    override fun invoke(it: IMediaModel): Boolean {
        return !routerViewModel.liveRoom.speakQueueVM.isMixModeOn && it.user.userId != "-1"
    }
}
