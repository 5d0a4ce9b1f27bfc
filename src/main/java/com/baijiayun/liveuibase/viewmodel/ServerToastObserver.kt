/*
 * Shows every server-sent text as a toast by setting it on the live room view model's toast field.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.liveuibase.base.BaseViewModel

internal class ServerToastObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<String>(liveRoomViewModel) {

    override fun onNext(content: String) {
        liveRoomViewModel.showToast.value = content
    }

}
