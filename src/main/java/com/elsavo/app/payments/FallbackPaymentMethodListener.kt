/*
 * Chooses the instrument to give the controller's payment listener when the default-method lookup
 * started by FetchDefaultPaymentMethodAction returns, preferring a usable fallback when the kit
 * returns no default.
 */
package com.elsavo.app.payments

import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PaymentInstrument

class FallbackPaymentMethodListener(
        val controller: HPPaymentController,
        val fallbackInstrument: PaymentInstrument?) : PaymentsResponseListener.DefaultPaymentMethod {
    override fun onError(error: String?) {
        controller.paymentListener?.onPaymentError(error)
    }

    override fun onStart() {

    }

    override fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation) {
        // Without a default method the fallback instrument is used, unless its status is "0"
        if (defaultPaymentInformation.paymentInstrument == null && fallbackInstrument != null &&
                fallbackInstrument.status != "0") {
            controller.paymentListener?.onPaymentInstrumentSelected(fallbackInstrument)
        } else if (defaultPaymentInformation.paymentInstrument?.status != "0") {
            controller.paymentListener?.onPaymentInstrumentSelected(defaultPaymentInformation.paymentInstrument)
        } else {
            controller.paymentListener?.onPaymentInstrumentSelected(null)
        }
    }
}
