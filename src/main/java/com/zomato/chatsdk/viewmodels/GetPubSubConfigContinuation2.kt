/*
 * Saves the suspended state of getPubSubConfig on CallbackActivityVM, the latest result and a
 * resume label, and resumes it by calling that function again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zomato.chatsdk.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPubSubConfigContinuation2(
    val vm2: CallbackActivityVM,
    continuation: Continuation<GetPubSubConfigContinuation2>
) : ContinuationImpl(continuation as Continuation<Any?>) {
    var result: Any? = null
    var label = 0
    var vm: CallbackActivityVM? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept for the re-entered function to read.
        this.result = result
        // The sign bit marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return vm2.getPubSubConfig(this)
    }
}
