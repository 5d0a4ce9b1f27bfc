/*
 * The wrapping Observer drops null emissions before block runs, so block receives only non-null
 * values.
 */
package com.baijiayun.liveuibase.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes only the non-null values.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { it?.let(block) })
}
