/*
 * Builds a PaymentInstrument from a generic Subtype, reports its eligibility, and turns a
 * PaymentRequest plus that instrument into the string map for a payment call. Eligibility is
 * unconditional. The request switches to a wallet-recharge shape whenever credits are applied. No
 * state is kept between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat

class GenericHandlerImpl : GenericHandler {

    /**
     * The Subtype itself becomes the instrument object, and its type fills both type arguments.
     * The method id is fixed to "0", matching the payment_method_id that makeGenericPaymentRequest
     * sends. postParams falls back to additionalParams only when postParams is null.
     */
    override fun createGenericPaymentInstrument(generic: Subtype): PaymentInstrument {
        return PaymentInstrument(
            generic.displayText,
            generic.imageUrl,
            generic.type,
            "0",
            generic.subtitle,
            generic.subtitleColor,
            generic.description,
            generic.descriptionColor,
            generic.status.toString(),
            generic,
            generic.type,
            generic.displayText,
            postParams = generic.postParams ?: generic.additionalParams,
            shouldRetainPaymentMethod = generic.shouldRetainPaymentMethod
        )
    }

    /**
     * Returns an eligible result without reading the context, the instrument or the request.
     */
    override fun generateGenericEligibilityConfig(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return EligibilityInfo(
            true
        )
    }

    override fun makeGenericPaymentRequest(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        val request = HashMap<String, String>()


        // With credits above zero (e.g. "50", read as 50 by toSafelyFloat), the call is sent as a
        // wallet recharge. payment_method_type becomes "wallet", recharge is "1", recharge_amount
        // is the transaction amount, and the instrument's own type moves to recharge_method_type.
        // With zero credits, only payment_method_type is set, to the instrument's type.
        if (paymentRequest.credits.toSafelyFloat() > 0) {
            request.addToMap(
                "payment_method_type",
                "wallet"
            )
            // A null or empty zomatoMoney type on the instrument falls back to "self".
            request.addToMap(
                "wallet_type",
                if (paymentInstrument.zomatoMoney?.type.isNullOrEmpty()) "self" else paymentInstrument.zomatoMoney?.type
            )

            request.addToMap("recharge", "1")
            request.addToMap(
                "recharge_amount",
                paymentRequest.transactionAmount
            )
            request.addToMap(
                "recharge_method_type",
                paymentInstrument.paymentMethodType
            )
        } else
            request.addToMap(
                "payment_method_type",
                paymentInstrument.paymentMethodType
            )
        // Both order_type and service_type carry serviceType.
        request.addToMap("order_type", paymentRequest.serviceType)
        // Matches the fixed "0" id given to generic instruments.
        request.addToMap("payment_method_id", "0")
        request.addToMap("country_id", paymentRequest.countryId)
        request.addToMap(
            "service_type",
            paymentRequest.serviceType
        )
        request.addToMap(
            "order_id",
            paymentRequest.orderId
        )
        request.addToMap("amount", paymentRequest.amount)
        request.addToMap(
            "payments_hash",
            paymentRequest.paymentsHash
        )
        request.addToMap("phone", paymentRequest.phone)
        request.addToMap(
            "city_id",
            paymentRequest.cityId
        )
        request.addToMap(
            "city_name",
            paymentRequest.cityName
        )
        request.addToMap(
            "address",
            paymentRequest.address
        )
        request.addToMap(
            "promo_code",
            paymentRequest.promoCode
        )
        request.addToMap("res_cft", paymentRequest.resCFT)
        request.addToMap("email", paymentRequest.email)
        request.addToMap(
            "gateway_info",
            paymentRequest.gatewayInfo
        )
        // These three keys are added only when their values are non-null. mandateRegistration is
        // converted with toInt and then sent as text.
        paymentRequest.mandateConfig?.let {
            request.addToMap("mandate_config", it)
        }
        paymentRequest.mandateRegistration?.let {
            request.addToMap("mandate_registration", it.toInt().toString())
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            request.addToMap("should_retain_payment_method", it.toString())
        }
        return request
    }
}
