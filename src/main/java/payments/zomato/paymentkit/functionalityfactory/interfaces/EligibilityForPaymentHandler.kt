package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

/**
 * One step of the payment functions (see FunctionsHandler), implemented by EligibilityForPaymentHandlerImpl.
 */
interface EligibilityForPaymentHandler {
    fun generateEligibilityConfig(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): EligibilityInfo
}
