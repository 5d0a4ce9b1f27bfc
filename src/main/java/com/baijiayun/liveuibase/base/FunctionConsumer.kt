package com.baijiayun.liveuibase.base

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer and passes each value through unchanged.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
