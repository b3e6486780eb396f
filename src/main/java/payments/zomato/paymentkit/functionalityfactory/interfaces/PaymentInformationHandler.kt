package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * One step of the payment functions (see FunctionsHandler), implemented by PaymentInformationHandlerImpl.
 */
interface PaymentInformationHandler {
    fun getPaymentInformation(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, extraEligibilityInfo : HashMap<String, String>?): String
}
