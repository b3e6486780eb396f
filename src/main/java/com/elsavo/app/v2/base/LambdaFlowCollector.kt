package com.elsavo.app.v2.base

import com.google.android.play.core.ktx.i_2

/**
 * Every emitted value is cast to i_2 and a different type throws ClassCastException.
 */
class LambdaFlowCollector<T>(private val action: (i_2) -> Unit) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value as i_2)
    }
}
