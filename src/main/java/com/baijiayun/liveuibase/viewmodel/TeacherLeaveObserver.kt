/*
 * Sets showTeacherIn to false for every user model it receives, without checking the user's type,
 * unlike TeacherInObserver.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.liveuibase.base.BaseViewModel

class TeacherLeaveObserver(private val routerViewModel: RouterViewModel) : BaseViewModel.DisposingObserver<IUserModel>() {
    override fun onNext(userModel: IUserModel) {
        routerViewModel.showTeacherIn.value = false
    }
}
