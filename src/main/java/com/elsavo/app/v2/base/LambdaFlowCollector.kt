package com.elsavo.app.v2.base

import com.google.android.play.core.ktx.AppUpdateResult

/**
 * Every emitted value is cast to an [AppUpdateResult] and a different type throws ClassCastException.
 */
class LambdaFlowCollector<T>(private val action: (AppUpdateResult) -> Unit) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value as AppUpdateResult)
    }
}
