package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import android.os.Bundle
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The Card part of the payment method factory, implemented by CardHandlerImpl.
 */
interface CardHandler {
    fun createCardPaymentInstrument(zCard: ZCard): PaymentInstrument

    fun generateCardEligibilityConfig(context: Context, zCard: ZCard, paymentRequest: PaymentRequest): EligibilityInfo

    fun getMinimumCVVPageBundle(card: ZCard, amount: String): Bundle

    fun makeCardPaymentRequest(context: Context, paymentRequest: PaymentRequest, zCard: ZCard, zomatoMoney: ZWallet?): HashMap<String, String>
}
