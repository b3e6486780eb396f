/*
 * Wraps a checkout Subtype as a PaymentInstrument whose type comes from the subtype itself, and
 * builds the payment parameter map for it. Eligibility is never blocked. Unlike BankHandlerImpl,
 * the request builder reads the method id from the instrument's paymentMethodId string rather than
 * casting defaultObject, so it accepts any PaymentInstrument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CheckoutHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat

class CheckoutHandlerImpl : CheckoutHandler {

    /**
     * Both type fields take checkout.type and both payMode and title take displayText; postParams
     * and isRetainable are not passed, so the constructor's defaults apply.
     */
    override fun createCheckoutPaymentInstrument(checkout: Subtype): PaymentInstrument {
        return PaymentInstrument(
                payMode = checkout.displayText,
                payImgUrl = checkout.imageUrl,
                paymentMethodType = checkout.type,
                paymentMethodId = checkout.id.toString(),
                subTitle = checkout.subtitle,
                subTitleColor = checkout.subtitleColor,
                description = checkout.description,
                descriptionColor = checkout.descriptionColor,
                status = checkout.status.toString(),
                defaultObject = checkout,
                type = checkout.type,
                title = checkout.displayText
        )
    }

    /**
     * Always eligible, ignoring the instrument and the request.
     */
    override fun generateCheckoutEligibilityConfig(
            context: Context,
            paymentInstrument: PaymentInstrument,
            paymentRequest: PaymentRequest
    ): EligibilityInfo = EligibilityInfo(true)

    override fun makeCheckoutPaymentRequest(
            paymentRequest: PaymentRequest,
            paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        val queryParams = HashMap<String, String>()

        // Setting Payment Method Type
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            // Credits of zero or less pay directly with the subtype's own type string.
            queryParams.addToMap("payment_method_type", paymentInstrument.paymentMethodType)
        } else {
            // Positive credits turn this into a wallet recharge paid by the subtype for
            // transactionAmount; wallet_type is self when the instrument carries no wallet type.
            queryParams.addToMap("payment_method_type", "wallet")
            if (paymentInstrument.zomatoMoney?.type.isNullOrEmpty()) {
                queryParams.addToMap("wallet_type", "self")
            } else {
                queryParams.addToMap("wallet_type", paymentInstrument.zomatoMoney?.type)
            }
            queryParams.addToMap("recharge", "1")
            queryParams.addToMap("recharge_amount", paymentRequest.transactionAmount)
            queryParams.addToMap("recharge_method_type", paymentInstrument.paymentMethodType)
        }

        // order_type and service_type both get serviceType; the order of insertion does not matter
        // in a HashMap.
        queryParams.addToMap("order_type", paymentRequest.serviceType)
        // Taken as stored on the instrument; for instruments built above, this is checkout.id as a
        // string.
        queryParams.addToMap("payment_method_id", paymentInstrument.paymentMethodId)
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
        queryParams.addToMap("gateway_info", paymentRequest.gatewayInfo)

        // Mandate keys are added only when set; unlike bank and card, no
        // should_retain_payment_method key is ever added.
        paymentRequest.mandateConfig?.let { queryParams.addToMap("mandate_config", it) }
        paymentRequest.mandateRegistration?.let { queryParams.addToMap("mandate_registration", "${it.toInt()}") }

        return queryParams
    }
}
