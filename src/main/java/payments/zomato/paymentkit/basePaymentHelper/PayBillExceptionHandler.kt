/*
 * Turns exceptions that escape the pay-bill coroutine into a tracked payment failure. It logs the
 * throwable wrapped in an Exception and records a failure-dialog impression with the exception's
 * localized message. It then shows a failure dialog to the user. As a context element keyed by
 * CoroutineExceptionHandler, it only takes effect when installed in a root coroutine's context,
 * where uncaught exceptions reach it.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.commons.helpers.ResourceUtils

import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.trackData
import payments.zomato.paymentkit.tracking.trackException

class PayBillExceptionHandler(private val helper: BasePaymentHelperImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PaymentsGlobalStore.globalTrackingImpl?.let {
            it.trackException(Exception(exception))
        }
        PaymentsGlobalStore.globalTrackingImpl?.let {
            it.trackData(
                "payment_failure_dialog_impression",
                helper.getServiceType(),
                "payment_coroutine_exception_error",
                exception.localizedMessage
            )
        }
        // Unknown-host errors show the generic error text; every other exception shows the
        // something-went-wrong text.
        if (exception is UnknownHostException) {
            helper.showPaymentFailure(ResourceUtils.getString(R.string.error_generic))
        } else {
            helper.showPaymentFailure(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }
}
