/*
 * Builds eligibility information for paying with one instrument. The base class's help() picks the
 * case, and each override here forwards the context, the request and the method-specific data to
 * the matching generate...EligibilityConfig call on PaymentHandler.paymentMethodHandler. The typed
 * cases cast the instrument's defaultObject to the class for that method, so defaultObject must
 * match paymentMethodType or the cast throws.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The context is kept as passed, not narrowed to the application context, and is handed to every
 * eligibility call.
 */
class EligibilityForPaymentHelper(
        val context: Context,
        val paymentRequest: PaymentRequest,
        val paymentInstrument: PaymentInstrument
) : BaseFunctionalityFactoryHelper<EligibilityInfo>(paymentRequest, paymentInstrument) {
    override fun handleWallet() = PaymentHandler.paymentMethodHandler.generateWalletEligibilityConfig(context,
            paymentInstrument.defaultObject as ZWallet, paymentRequest)

    override fun handleBank() = PaymentHandler.paymentMethodHandler.generateBankEligibilityConfig(context,
            paymentInstrument.defaultObject as ZBank, paymentRequest)

    /**
     * Covers requests whose credits reach the amount, so only the context and the request are
     * passed, with no instrument data.
     */
    override fun handleEnoughCredits(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateCreditsEligibilityConfig(
                context, paymentRequest
        )
    }

    override fun handleCard(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateCardEligibilityConfig(
                context, paymentInstrument.defaultObject as ZCard, paymentRequest
        )
    }

    override fun handleUPI() = PaymentHandler.paymentMethodHandler.generateUPIEligibilityConfig(context,
            paymentInstrument.defaultObject as ZUpi, paymentRequest)

    /**
     * Unlike the typed cases, the whole instrument goes through uncast, as it also does for
     * zero-amount and checkout.
     */
    override fun handleGeneric() = PaymentHandler.paymentMethodHandler.generateGenericEligibilityConfig(context,
            paymentInstrument, paymentRequest)

    override fun handlePayOnDelivery() = PaymentHandler.paymentMethodHandler.generatePayOnDeliveryEligibilityConfig(context,
            paymentInstrument.defaultObject as ZPayOnDelivery, paymentRequest)

    override fun handleUPICollect() = PaymentHandler.paymentMethodHandler.generateUPICollectEligibilityConfig(context,
            paymentInstrument.defaultObject as ZUPICollect, paymentRequest)

    /**
     * This is reached before any method-type check, so it runs for every instrument type when the
     * amount is zero. It takes the instrument uncast.
     */
    override fun handleZeroAmount() = PaymentHandler.paymentMethodHandler.generateZeroAmountEligibilityConfig(context,
            paymentInstrument,
            paymentRequest)

    override fun handleCheckout() = PaymentHandler.paymentMethodHandler.generateCheckoutEligibilityConfig(context,
            paymentInstrument,
            paymentRequest)
}
