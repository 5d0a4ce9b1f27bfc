/*
 * Forwards roll-call events to the router view model: a roll call publishes its time paired with
 * the callback on showRollCall, and a timeout publishes false on dismissRollCall.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.listener.OnPhoneRollCallListener

class InitRollCallListener(private val liveRoomViewModel: LiveRoomViewModel) : OnPhoneRollCallListener {
    override fun onRollCall(time: Int, rollCallListener: OnPhoneRollCallListener.RollCall) {
        liveRoomViewModel.routerViewModel.showRollCall.value = time to rollCallListener
    }


    override fun onRollCallTimeOut() {
        liveRoomViewModel.routerViewModel.dismissRollCall.value = false
    }
}
