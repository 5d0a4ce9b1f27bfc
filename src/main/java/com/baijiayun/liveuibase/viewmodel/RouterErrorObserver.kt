/*
 * Observer that republishes every LPError it receives on the router's actionKickOut value, so each
 * error arrives as a kick-out action.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPError
import com.baijiayun.liveuibase.base.BaseViewModel

class RouterErrorObserver(
    private val routerViewModel: RouterViewModel
) : BaseViewModel.DisposingObserver<LPError>() {
    override fun onNext(lpError: LPError) {
        routerViewModel.actionKickOut.value = lpError
    }
}
