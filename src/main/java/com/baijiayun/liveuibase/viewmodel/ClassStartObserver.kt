/*
 * Marks the class as started on the router whenever any integer arrives; the integer itself is not
 * read.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.liveuibase.base.BaseViewModel

internal class ClassStartObserver(liveRoomViewModel: LiveRoomViewModel, private val routerViewModel: RouterViewModel) :
        BaseViewModel.DisposingObserver<Int>(liveRoomViewModel) {

    override fun onNext(t: Int) {
        routerViewModel.isClassStarted.value = true
    }

}
