/*
 * Coroutine exception handler that reports an uncaught failure to the global tracker and as an NCV
 * event, then switches the view model to its error state. It is keyed as
 * CoroutineExceptionHandler, so it can be added to a coroutine context.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.tracking.trackNCV

class ErrorStateExceptionHandler(
    val viewModel: PaymentsOptionsViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellations are ignored, so cancelled coroutines are neither tracked nor shown as
        // errors.
        if (exception !is CancellationException) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(exception))
            trackNCV("PaymentOptionsFragment", exception.localizedMessage, exception = exception)
            viewModel.displayErrorState()
        }
    }
}
