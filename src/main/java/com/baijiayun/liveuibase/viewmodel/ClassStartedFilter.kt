/*
 * Lets a media model pass only while the live room's class has started; the model itself is
 * ignored.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaModel

internal class ClassStartedFilter(private val routerViewModel: RouterViewModel) : Function1<IMediaModel, Boolean> {
    override fun invoke(it: IMediaModel): Boolean { return routerViewModel.liveRoom.isClassStarted
    }
}
