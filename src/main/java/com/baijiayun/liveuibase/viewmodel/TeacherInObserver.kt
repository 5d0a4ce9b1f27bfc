/*
 * Sets showTeacherIn to true when an entering user's type is Teacher. Other user types leave the
 * value unchanged, and TeacherLeaveObserver sets it back to false.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.imodels.IUserInModel
import com.baijiayun.liveuibase.base.BaseViewModel

class TeacherInObserver(private val routerViewModel: RouterViewModel) : BaseViewModel.DisposingObserver<IUserInModel>() {
    override fun onNext(iUserInModel: IUserInModel) {
        if (iUserInModel.user.type == LPConstants.LPUserType.Teacher) {
            routerViewModel.showTeacherIn.value = true
        }
    }
}
