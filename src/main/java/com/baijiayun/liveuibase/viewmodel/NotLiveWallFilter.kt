/*
 * Predicate that ignores its Boolean input and passes only while isLiveWall is false.
 */
package com.baijiayun.liveuibase.viewmodel

class NotLiveWallFilter(private val liveRoomViewModel: LiveRoomViewModel) : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !liveRoomViewModel.routerViewModel.isLiveWall
    }

}
