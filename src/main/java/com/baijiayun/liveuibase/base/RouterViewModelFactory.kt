package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Stateless factory that returns a new RouterViewModel on each call.
 */
internal object RouterViewModelFactory : () -> RouterViewModel {
    override fun invoke() = RouterViewModel()
}
