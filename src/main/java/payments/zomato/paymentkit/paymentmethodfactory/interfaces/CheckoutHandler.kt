package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

/**
 * The Checkout part of the payment method factory, implemented by CheckoutHandlerImpl.
 */
interface CheckoutHandler {
    fun createCheckoutPaymentInstrument(checkout: Subtype): PaymentInstrument

    fun generateCheckoutEligibilityConfig(context: Context, paymentInstrument: PaymentInstrument, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeCheckoutPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
