package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

/**
 * The Generic part of the payment method factory, implemented by GenericHandlerImpl.
 */
interface GenericHandler {
    fun createGenericPaymentInstrument(generic: Subtype): PaymentInstrument

    fun generateGenericEligibilityConfig(context: Context, paymentInstrument: PaymentInstrument, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeGenericPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
