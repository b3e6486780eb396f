package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * One step of the payment functions (see FunctionsHandler), implemented by DefaultPaymentMethodHandlerImpl.
 */
interface DefaultPaymentMethodHandler {
    fun fetchDefaultPaymentMethod(callback: PaymentsResponseListener.DefaultPaymentMethod, defaultPaymentMethodRequest: DefaultPaymentMethodRequest, context: Context)
}
