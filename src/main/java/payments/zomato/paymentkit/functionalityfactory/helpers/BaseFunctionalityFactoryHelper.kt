/*
 * Chooses which payment-method handler to run for a request and an instrument. Subclasses
 * implement one handler per case, each returning the same result type T, and callers get that
 * result by calling help(). The choice depends on the request's amount, its credits and the
 * instrument's method type string.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat

abstract class BaseFunctionalityFactoryHelper<T>(
        private val paymentRequest: PaymentRequest,
        private val paymentInstrument: PaymentInstrument
) {
    abstract fun handleWallet(): T
    abstract fun handleBank(): T
    abstract fun handleEnoughCredits(): T
    abstract fun handleCard(): T
    abstract fun handleUPI(): T
    abstract fun handleGeneric(): T
    abstract fun handlePayOnDelivery(): T
    abstract fun handleZeroAmount(): T
    abstract fun handleUPICollect(): T
    abstract fun handleCheckout(): T

     /**
      * Zero amount is tested first, so it wins even when credits are also present. Otherwise,
      * amount "100" with credits "40" leaves 60 > 0 and dispatches on method type, while credits
      * "100" leaves 0 and goes to handleEnoughCredits.
      */
     fun help(): T {
        return when {
            paymentRequest.amount.toSafelyFloat() == 0f ->
                handleZeroAmount()
            // Branches are tried top to bottom. A type in GENERIC_PAYMENT_METHODS that is also one
            // of the literals above goes to that literal's handler. One that matches a literal
            // below goes to handleGeneric.
            paymentRequest.amount.toSafelyFloat() - paymentRequest.credits.toSafelyFloat() > 0 -> when (paymentInstrument.paymentMethodType) {
                "card" -> handleCard()
                "netbanking", "bank_transfer" -> handleBank()
                "wallet", "postpaid_wallet" -> handleWallet()
                "upi" -> handleUPI()
                in PaymentConstants.GENERIC_PAYMENT_METHODS -> handleGeneric()
                "pay_on_delivery" -> handlePayOnDelivery()
                "upi_collect" -> handleUPICollect()
                "checkout" -> handleCheckout()
                else -> {
                    // Any method type not matched above stops with an exception instead of
                    // returning a result.
                    throw RuntimeException("[CRASH] ambiguous payment method type")
                }
            }
            else -> handleEnoughCredits()
        }
    }
}
