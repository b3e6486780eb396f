package com.zomato.karma.deviceInfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1

/**
 * Bridges the callback-based fingerprint API to a suspended coroutine.
 */
class FingerprintResumeLambda(private val continuation: Continuation<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Resuming twice throws, so the callback must fire only once.
        with(continuation) { resume(it) }
    }
}
