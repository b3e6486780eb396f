package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * One step of the payment functions (see FunctionsHandler), implemented by ProcessPaymentHandlerImpl.
 */
interface ProcessPaymentHandler {
    fun processPayment(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, makePaymentListener: PaymentsResponseListener.MakePayment, map: HashMap<String, String>?, request: PaymentMethodRequest?)

    fun processRetryPayment(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, makePaymentListener: PaymentsResponseListener.MakePaymentWithRetry, map: HashMap<String, String>?, paymentMethodRequest: PaymentMethodRequest)
}
