package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.error.ErrorFragmentModel

/**
 * Stateless factory that returns a new ErrorFragmentModel on each call.
 */
internal object ErrorFragmentModelFactory : () -> ErrorFragmentModel {
    override fun invoke() = ErrorFragmentModel()
}
