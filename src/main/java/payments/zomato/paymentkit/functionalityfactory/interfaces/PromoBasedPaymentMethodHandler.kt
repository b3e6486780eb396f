package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

/**
 * One step of the payment functions (see FunctionsHandler), implemented by PromoBasedPaymentMethodHandlerImpl.
 */
interface PromoBasedPaymentMethodHandler {
    fun getPromoBasedPaymentMethod(context: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, listener: PaymentsResponseListener.PromoBasedPaymentMethod, instrument: PaymentInstrument?)
}
