/*
 * Sets the live room view model's attention-report field for every JSON message received, and
 * ignores the message body entirely.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class AttentionDetectionObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<LPJsonModel>(liveRoomViewModel) {

    override fun onNext(t: LPJsonModel) {
        liveRoomViewModel.reportAttention.value = Unit
    }

}
