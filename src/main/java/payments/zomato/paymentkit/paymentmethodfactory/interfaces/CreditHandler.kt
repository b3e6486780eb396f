package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The Credit part of the payment method factory, implemented by CreditHandlerImpl.
 */
interface CreditHandler {
    fun generateCreditsEligibilityConfig(context: Context, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeCreditsPaymentRequest(paymentRequest: PaymentRequest, zomatoMoney: ZWallet?): HashMap<String, String>
}
