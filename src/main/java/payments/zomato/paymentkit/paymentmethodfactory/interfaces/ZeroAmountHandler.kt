package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

/**
 * The zero-amount part of the payment method factory: orders whose amount is fully covered
 * (for example by credits), implemented by ZeroAmountHandlerImpl.
 */
interface ZeroAmountHandler {
    fun generateZeroAmountEligibilityConfig(context: Context, paymentInstrument: PaymentInstrument, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeZeroAmountPaymentRequest(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
