/*
 * Passes a media model only when the local user is neither teacher nor assistant and the model
 * belongs to a Teacher-type user.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel

internal class RemoteTeacherFilter(private val routerViewModel: RouterViewModel) : Function1<IMediaModel, Boolean> {
    override fun invoke(it: IMediaModel): Boolean { return !routerViewModel.liveRoom.isTeacherOrAssistant() && it.user.type == LPConstants.LPUserType.Teacher
    }
}
