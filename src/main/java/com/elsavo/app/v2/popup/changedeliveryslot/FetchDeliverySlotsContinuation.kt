/*
 * Keeps the state of HPChangeDeliverySlotVM.fetchDeliverySlots across a suspension. Its fields
 * hold values between calls, and invokeSuspend re-enters fetchDeliverySlots with this object so
 * that the work continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsavo.app.v2.popup.changedeliveryslot

import com.elsavo.app.v2.network.NetworkErrorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchDeliverySlotsContinuation(val vm: HPChangeDeliverySlotVM, completion: Continuation<Any?>?) :
   ContinuationImpl(completion) {
   var client: NetworkErrorMapper? = null
   var slotKey: String? = null
   var result: Result<Any?> = Result.success(null)
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
      // The result is stored before re-entry so that fetchDeliverySlots can read the resumed
      // value.
      this.result = result
      // The sign bit tells fetchDeliverySlots that it is being resumed
      this.label = label or Int.MIN_VALUE
       return HPChangeDeliverySlotVM.fetchDeliverySlots(vm, this)
   }
}
