/*
 * Error callback that receives any Throwable and takes no action on it.
 */
package com.baijiayun.liveuibase.base

internal object AfterNavigateToMainErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
