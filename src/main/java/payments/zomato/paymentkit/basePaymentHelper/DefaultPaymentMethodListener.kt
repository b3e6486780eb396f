/*
 * Bridges the default-payment-method callbacks into a suspended coroutine. onStart marks the
 * helper as fetching and refreshes the cart button. Both the result and the error path clear that
 * flag, mark the method as fetched once, refresh the button and resume the continuation with true.
 * Because both terminal paths resume, each listener instance should receive only one of them.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation

class DefaultPaymentMethodListener(
    private val helper: BasePaymentHelperImpl,
    private val continuation: Continuation<Boolean>
) : PaymentsResponseListener.DefaultPaymentMethod {
    override fun onStart() {
        helper.isFetchingDefaultPaymentMethod = true
        helper.updateCartButtonData()
    }

    override fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation) {
        helper.apply {
            showCancelAndMakeOrder = defaultPaymentInformation.showLoaderBeforeOrder
            isFetchingDefaultPaymentMethod = false
            defaultPaymentMethodFetchedOnce = true
            // With shouldChangePaymentMethod true, the instrument is replaced even by null.
            // Otherwise a null instrument keeps the current one.
            if (defaultPaymentInformation.shouldChangePaymentMethod == true) {
                currentPaymentInstrument = defaultPaymentInformation.paymentInstrument
            } else {
                defaultPaymentInformation.paymentInstrument?.run {
                    currentPaymentInstrument = this
                }
            }
            zomatoCreditInfo = defaultPaymentInformation.zomatoCreditsInfo
            onDefaultPaymentMethodChanged()
            updateCartButtonData()
            continuation.resume(true)
        }
    }

    override fun onError(message: String?) {
        helper.apply {
            isFetchingDefaultPaymentMethod = false
            defaultPaymentMethodFetchedOnce = true
            updateCartButtonData()
            // Errors also resume with true, so the waiting caller cannot tell failure from success
            // by this value.
            continuation.resume(true)
        }
    }
}
