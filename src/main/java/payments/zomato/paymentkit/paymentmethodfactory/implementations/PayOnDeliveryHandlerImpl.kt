/*
 * Builds the pay-on-delivery PaymentInstrument from a ZPayOnDelivery, reports its eligibility, and
 * builds the string map for a pay-on-delivery payment call. The request carries the same keys as
 * the generic handler's, but the method type is fixed to "pay_on_delivery" and the option's own id
 * is used. When credits apply, the wallet comes in as a separate nullable ZWallet argument rather
 * than from an instrument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.wallets.ZWallet

class PayOnDeliveryHandlerImpl : PayOnDeliveryHandler {


    /**
     * The type is fixed to "pay_on_delivery" in both type arguments, and the id is the option's id
     * as text. The ZPayOnDelivery itself is the instrument object. postParams falls back to
     * additionalParams when postParams is null.
     */
    override fun createPayOnDeliveryPaymentInstrument(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument {
        return PaymentInstrument(
            zPayOnDelivery.displayName,
            zPayOnDelivery.imageUrl,
            "pay_on_delivery",
            zPayOnDelivery.id.toString(),
            zPayOnDelivery.subtitle,
            zPayOnDelivery.subtitleColor,
            zPayOnDelivery.description,
            zPayOnDelivery.descriptionColor,
            zPayOnDelivery.status.toString(),
            zPayOnDelivery,
            "pay_on_delivery",
            zPayOnDelivery.displayName,
            postParams = zPayOnDelivery.postParams ?: zPayOnDelivery.additionalParams,
            shouldRetainPaymentMethod = zPayOnDelivery.shouldRetainPaymentMethod
        )
    }

    /**
     * Always reports eligible; none of the arguments are read.
     */
    override fun generatePayOnDeliveryEligibilityConfig(
        context: Context,
        zPayOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return EligibilityInfo(
            true
        )
    }

    override fun makePayOnDeliveryRequest(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery,
        zomatoMoney: ZWallet?
    ): HashMap<String, String> {
        val request = HashMap<String, String>()
        // For example, credits "20" read above zero, so the map gets payment_method_type "wallet",
        // recharge "1", recharge_amount from transactionAmount and recharge_method_type
        // "pay_on_delivery". Credits "0" give only payment_method_type "pay_on_delivery".
        if (paymentRequest.credits.toSafelyFloat() > 0) {
            request.addToMap(
                "payment_method_type",
                "wallet"
            )
            // Falls back to "self" when zomatoMoney is null or its type is null or empty.
            request.addToMap(
                "wallet_type",
                if (zomatoMoney?.type.isNullOrEmpty()) "self" else zomatoMoney?.type
            )
            request.addToMap("recharge", "1")
            request.addToMap(
                "recharge_amount",
                paymentRequest.transactionAmount
            )
            request.addToMap(
                "recharge_method_type",
                "pay_on_delivery"
            )
        } else
            request.addToMap(
                "payment_method_type",
                "pay_on_delivery"
            )
        // order_type and service_type both take serviceType.
        request.addToMap("order_type", paymentRequest.serviceType)
        // The same id the instrument was built with, unlike the fixed "0" sent for generic
        // methods.
        request.addToMap("payment_method_id", zPayOnDelivery.id.toString())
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
        // Optional keys, added only when non-null. mandateRegistration is sent as its toInt value
        // in text form.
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
