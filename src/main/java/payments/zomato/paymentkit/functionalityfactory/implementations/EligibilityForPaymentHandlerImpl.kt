/*
 * Delegates eligibility work: each call builds a fresh EligibilityForPaymentHelper from the
 * context, request and instrument and returns the EligibilityInfo that its help() produces.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.functionalityfactory.helpers.EligibilityForPaymentHelper
import payments.zomato.paymentkit.functionalityfactory.interfaces.EligibilityForPaymentHandler
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

class EligibilityForPaymentHandlerImpl : EligibilityForPaymentHandler {

    override fun generateEligibilityConfig(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityInfo {
        return EligibilityForPaymentHelper(context, paymentRequest, paymentInstrument).help()
    }
}
