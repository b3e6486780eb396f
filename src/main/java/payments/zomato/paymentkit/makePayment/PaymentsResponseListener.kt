package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PromoBasedPaymentInstrumentInformation

/**
 * Callbacks through which the payment functions report back to the host.
 */
interface PaymentsResponseListener {

    interface DefaultPaymentMethod {
        fun onStart()
        fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation)
        fun onError(message: String?)
    }

    interface MakePayment {
        fun onStart()
        fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo)
    }

    interface MakePaymentWithRetry {
        fun onStart()
        fun onCompleted(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo)
    }

    interface PromoBasedPaymentMethod {
        fun onStart()
        fun onComplete(info: PromoBasedPaymentInstrumentInformation)
        fun onError()
    }
}
