/*
 * Sets the router's red-packet UI action to a pair of true and the received red packet for every
 * red packet event, without filtering.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.liveuibase.base.BaseViewModel

internal class RedPacketObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<LPRedPacketModel>(liveRoomViewModel) {

    override fun onNext(lpRedPacketModel: LPRedPacketModel) {
        routerViewModel.action2RedPacketUI.value = Pair(true, lpRedPacketModel)
    }

}
