/*
 * Builds card PaymentInstruments from ZCard, decides whether a card can be charged directly, and
 * assembles the string map of card payment parameters. A card that needs the touch-points screen
 * or a fresh CVV entry is reported ineligible, together with an Intent and label for the screen to
 * open. getMinimumCVVPageBundle supplies that CVV screen's extras. The request builder takes the
 * card and wallet as arguments rather than reading them back from an instrument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityViewData
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.wallets.ZWallet

class CardHandlerImpl : CardHandler {

    /**
     * Type strings are fixed to card; postParams falls back to additionalParams only when
     * postParams is null, and payMode and title both take cardName.
     */
    override fun createCardPaymentInstrument(zCard: ZCard): PaymentInstrument {
        return PaymentInstrument(
                payMode = zCard.cardName,
                payImgUrl = zCard.imageUrl,
                paymentMethodType = "card",
                paymentMethodId = zCard.cardId.toString(),
                subTitle = zCard.subtitle,
                subTitleColor = zCard.subtitleColor,
                description = zCard.description,
                descriptionColor = zCard.descriptionColor,
                status = zCard.status.toString(),
                defaultObject = zCard,
                type = "card",
                title = zCard.cardName,
                postParams =
                    zCard.postParams ?: zCard.additionalParams,
                isRetainable = zCard.shouldRetainPaymentMethod
        )
    }

    override fun generateCardEligibilityConfig(
            context: Context,
            zCard: ZCard,
            paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // Touch-point eligibility is checked first, so a card with both flags set goes to the
        // touch-points screen, not the CVV screen.
        if (zCard.isTouchPointEligible) {
            // The whole request and card go to the touch-points activity as extras under
            // payment_request and card.
            val touchPointsIntent = Intent(context, ADCBTouchPointsActivity::class.java).apply {
                putExtra("payment_request", paymentRequest)
                putExtra("card", zCard)
            }
            return EligibilityInfo(false, EligibilityViewData(touchPointsIntent, context.resources.getString(R.string.payments_use_adcb_touchpoints)))
        } else if (zCard.isRecache) {
            // A card marked isRecache must re-enter its CVV: the container activity gets the CVV
            // bundle built for transactionAmount.
            return EligibilityInfo(false, EligibilityViewData(Intent(context, PaymentsFragmentContainerActivity::class.java).apply {
                putExtras(getMinimumCVVPageBundle(zCard, paymentRequest.transactionAmount))
            }, context.resources.getString(R.string.payments_enter_cvv)))
        }

        // Neither flag set: eligible, with no redirect.
        return EligibilityInfo(true)
    }

    /**
     * The bundle holds the amount string unparsed, the card as a Serializable and a
     * CardCVVFragment flag set to true; generateCardEligibilityConfig uses it as the container
     * activity's extras.
     */
    override fun getMinimumCVVPageBundle(card: ZCard, amount: String): Bundle {
        return Bundle().apply {
            putString("amount", amount)
            putSerializable("card", card)
            putBoolean("CardCVVFragment", true)
        }
    }

    override fun makeCardPaymentRequest(
            context: Context,
            paymentRequest: PaymentRequest,
            zCard: ZCard,
            zomatoMoney: ZWallet?
    ): HashMap<String, String> {

        val queryParams = HashMap<String, String>()

        // Setting Payment Method Type
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            // No positive credits, e.g. "0": charge the card directly.
            queryParams.addToMap("payment_method_type", "card")
        } else {
            // Positive credits: recharge the wallet by card for transactionAmount; wallet_type
            // falls back to self when the wallet argument is null or its type is null or empty.
            queryParams.addToMap("payment_method_type", "wallet")
            if (zomatoMoney?.type.isNullOrEmpty()) {
                queryParams.addToMap("wallet_type", "self")
            } else {
                queryParams.addToMap("wallet_type", zomatoMoney?.type)
            }
            queryParams.addToMap("recharge", "1")
            queryParams.addToMap("recharge_amount", paymentRequest.transactionAmount)
            queryParams.addToMap("recharge_method_type", "card")
        }

        // Setting Payment Method Id
        queryParams.addToMap("payment_method_id", zCard.cardId.toString())

        queryParams.addToMap("order_type", paymentRequest.serviceType)
        queryParams.addToMap("country_id", paymentRequest.countryId)
        queryParams.addToMap("service_type", paymentRequest.serviceType)
        queryParams.addToMap("order_id", paymentRequest.orderId)
        queryParams.addToMap("amount", paymentRequest.amount)
        queryParams.addToMap("payments_hash", paymentRequest.paymentsHash)
        queryParams.addToMap("phone", paymentRequest.phone)
        queryParams.addToMap("city_id", paymentRequest.cityId)
        queryParams.addToMap("city_name", paymentRequest.cityName)
        queryParams.addToMap("address", paymentRequest.address)
        queryParams.addToMap("promo_code", paymentRequest.promoCode)
        queryParams.addToMap("res_cft", paymentRequest.resCFT)
        queryParams.addToMap("email", paymentRequest.email)
        // Card-specific keys that the other handlers do not send: the token, the first six digits,
        // and retainCard in its string form.
        queryParams.addToMap("card_token", zCard.cardToken)
        queryParams.addToMap("card_first_six_digits", zCard.firstSixDigits)
        queryParams.addToMap("retain", "${zCard.retainCard}")
        queryParams.addToMap("gateway_info", paymentRequest.gatewayInfo)

        paymentRequest.mandateConfig?.let { queryParams.addToMap("mandate_config", it) }
        paymentRequest.mandateRegistration?.let { queryParams.addToMap("mandate_registration", "${it.toInt()}") }
        // Optional keys appear only when non-null; is_no_cvv_flow is written as 1 or 0, while
        // should_retain_payment_method uses the value's string form.
        paymentRequest.isNoCvvFlow?.let { queryParams.addToMap("is_no_cvv_flow", if (it) "1" else "0") }
        paymentRequest.shouldRetainPaymentMethod?.let { queryParams.addToMap("should_retain_payment_method", "$it") }

        return queryParams
    }
}
