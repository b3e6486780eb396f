/*
 * Relays the payment kit's default-method lookup to the controller's payment listener: a result
 * passes on its instrument, which may be null, and an error is reported without its message.
 */
package com.elsavo.app.payments

import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation

class DefaultPaymentMethodListener(val controller: HPPaymentController): PaymentsResponseListener.DefaultPaymentMethod{
    override fun onError(error: String?) {
        controller.paymentListener?.onDefaultPaymentError()
    }

    override fun onStart() {

    }

    override fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation) {
        controller.paymentListener?.onDefaultPaymentInstrument(defaultPaymentInformation.paymentInstrument)
    }

}
