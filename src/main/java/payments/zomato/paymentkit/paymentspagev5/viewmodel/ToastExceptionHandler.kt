/*
 * Coroutine exception handler that records an uncaught failure with the global tracker and then
 * posts a toast event. It is keyed as CoroutineExceptionHandler so it can sit in a coroutine
 * context, and cancellations are skipped without tracking or a toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.trackException

class ToastExceptionHandler(
    val viewModel: PaymentsOptionsViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(exception))
            // The toast LiveData receives null rather than a message, so no text comes from this
            // handler.
            viewModel.showToastLD.postValue(null)
        }
    }
}
