/*
 * Any uncaught exception in a coroutine that uses this handler stops the view model's loading
 * state and shows a generic something-went-wrong toast; the exception itself is never read.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OrderDetailsExceptionHandler(val viewModel: OrderDetailsViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.loadingEvent.value = false
        viewModel.toastEvent.value =
            HPToastPOJO(
                text = viewModel.app.getString(R.string.something_went_wrong),
            )
    }
}
