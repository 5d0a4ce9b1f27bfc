package com.baijiayun.liveuibase.handsuplist

import androidx.lifecycle.MutableLiveData
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.liveuibase.base.BaseViewModel

/**
 * The users who raised their hands. An answered user, agreed or not, leaves the list.
 */
class HandsUpViewModel : BaseViewModel() {
    val handsupList = MutableLiveData<List<IUserModel>>(emptyList())

    fun agree(userId: String) {
        answer(userId)
    }

    fun disagree(userId: String) {
        answer(userId)
    }

    private fun answer(userId: String) {
        handsupList.value = handsupList.value.orEmpty().filter { it.userId != userId }
    }
}
