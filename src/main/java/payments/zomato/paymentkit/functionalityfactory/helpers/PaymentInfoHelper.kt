/*
 * Builds the string key-value parameters for a payment request, using the same case selection as
 * the eligibility helper through help(). Each override forwards to a make...PaymentRequest or
 * make...Request call on PaymentHandler.paymentMethodHandler. Typed methods get a cast
 * defaultObject. Card, wallet, UPI, UPI collect, pay-on-delivery and credits also receive the
 * instrument's zomatoMoney.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class PaymentInfoHelper(
        ctx: Context,
        val paymentRequest: PaymentRequest,
        val paymentInstrument: PaymentInstrument
) : BaseFunctionalityFactoryHelper<HashMap<String, String>>(paymentRequest, paymentInstrument) {
    /**
     * Only the application context of ctx is kept, and it is passed to just the card and
     * zero-amount builders.
     */
    private val context = ctx.applicationContext
    /**
     * Bank and checkout take the whole instrument and no separate zomatoMoney argument.
     */
    override fun handleBank() = PaymentHandler.paymentMethodHandler.makeBankPaymentRequest(paymentRequest, paymentInstrument)

    override fun handleCard() = PaymentHandler.paymentMethodHandler.makeCardPaymentRequest(
            context,
            paymentRequest,
            paymentInstrument.defaultObject as ZCard,
            paymentInstrument.zomatoMoney)

    /**
     * Credits-only payment, chosen when the credits cover the amount, so no defaultObject cast is
     * needed.
     */
    override fun handleEnoughCredits() = PaymentHandler.paymentMethodHandler.makeCreditsPaymentRequest(
            paymentRequest, paymentInstrument.zomatoMoney
    )

    override fun handleGeneric() = PaymentHandler.paymentMethodHandler.makeGenericPaymentRequest(paymentRequest,
            paymentInstrument)

    override fun handleUPI() = PaymentHandler.paymentMethodHandler.makeUPIPaymentRequest(
            paymentRequest, paymentInstrument.defaultObject as ZUpi, paymentInstrument.zomatoMoney)

    override fun handleWallet() = PaymentHandler.paymentMethodHandler.makeWalletPaymentRequest(
            paymentRequest, paymentInstrument.defaultObject as ZWallet, paymentInstrument.zomatoMoney)

    override fun handlePayOnDelivery() = PaymentHandler.paymentMethodHandler.makePayOnDeliveryRequest(
            paymentRequest, paymentInstrument.defaultObject as ZPayOnDelivery, paymentInstrument.zomatoMoney)

    override fun handleUPICollect() = PaymentHandler.paymentMethodHandler.makeUPICollectPaymentRequest(paymentRequest,
            paymentInstrument.defaultObject as ZUPICollect,
            paymentInstrument.zomatoMoney)

    /**
     * This runs for any method type when the amount is zero, so the instrument is passed uncast.
     */
    override fun handleZeroAmount() = PaymentHandler.paymentMethodHandler.makeZeroAmountPaymentRequest(context, paymentRequest,
            paymentInstrument)

    override fun handleCheckout() = PaymentHandler.paymentMethodHandler.makeCheckoutPaymentRequest(paymentRequest, paymentInstrument)
}
