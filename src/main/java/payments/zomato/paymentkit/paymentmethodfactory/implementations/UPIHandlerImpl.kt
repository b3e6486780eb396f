/*
 * Builds the payment data for a UPI option (ZUpi) in three steps. It makes a PaymentInstrument
 * tagged "upi" and keyed by upiId, marks the option as always eligible, and turns a PaymentRequest
 * into a map of checkout parameters. When credits are applied, the order is sent as a wallet
 * payment that is recharged via UPI; otherwise it is a direct UPI payment. Each method works only
 * on its own arguments and keeps no state.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPIHandler
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.wallets.ZWallet

class UPIHandlerImpl : UPIHandler {
    /**
     * upiId becomes the instrument id here and payment_method_id in makeUPIPaymentRequest. The
     * string template renders a null upiId or status as the text "null". postParams fall back to
     * additionalParams when postParams is null.
     */
    override fun createUPIPaymentInstrument(zUpi: ZUpi): PaymentInstrument =
        PaymentInstrument(
            zUpi.displayName,
            zUpi.imageUrl,
            "upi",
            id = "${zUpi.upiId}",
            subtitle = zUpi.subtitle,
            subtitleColor = zUpi.subtitleColor,
            description = zUpi.description,
            description_color = zUpi.descriptionColor,
            status = "${zUpi.status}",
            subPaymentInstrument = zUpi,
            paymentMethod = "upi",
            methodName = zUpi.displayName,
            postParams = zUpi.postParams
                ?: zUpi.additionalParams,
            shouldRetainPaymentMethod = zUpi.shouldRetainPaymentMethod
        )

    override fun generateUPIEligibilityConfig(
        context: Context,
        zUpi: ZUpi,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // Eligibility ignores the context and the request, so this option is never blocked.
        return EligibilityInfo(true)
    }

    override fun makeUPIPaymentRequest(
        paymentRequest: PaymentRequest,
        zUpi: ZUpi,
        zomatoMoney: ZWallet?
    ): HashMap<String, String> {
        val paymentRequestMap = hashMapOf<String, String>()


        // With credits "0" or below, the whole payment is made by UPI. With credits "50", the
        // payment is made from the wallet instead, and UPI only recharges that wallet.
        if (paymentRequest.credits.toSafelyFloat() <= 0.0f) {
            paymentRequestMap.addToMap("payment_method_type", "upi")
        } else {
            // Credits in use: pay from the wallet and recharge it via UPI
            paymentRequestMap.addToMap(
                "payment_method_type",
                "wallet"
            )
            // wallet_type is the zomatoMoney type, or "self" when zomatoMoney is null or its type
            // is empty.
            paymentRequestMap.addToMap(
                "wallet_type", if (zomatoMoney?.type.isNullOrEmpty()) {
                    "self"
                } else {
                    zomatoMoney?.type
                }
            )
            paymentRequestMap.addToMap("recharge", "1")
            // The recharge uses transactionAmount, while amount is still sent separately below.
            paymentRequestMap.addToMap(
                "recharge_amount",
                paymentRequest.transactionAmount
            )
            paymentRequestMap.addToMap("recharge_method_type", "upi")
        }
        // order_type and service_type are both filled from serviceType.
        paymentRequestMap.addToMap("order_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap(
            "payment_method_id",
            "${zUpi.upiId}"
        )
        paymentRequestMap.addToMap("country_id", paymentRequest.countryId)
        paymentRequestMap.addToMap("service_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("order_id", paymentRequest.orderId)
        paymentRequestMap.addToMap("amount", paymentRequest.amount)
        paymentRequestMap.addToMap(
            "payments_hash",
            paymentRequest.paymentsHash
        )
        paymentRequestMap.addToMap("phone", paymentRequest.phone)
        paymentRequestMap.addToMap("city_id", paymentRequest.cityId)
        paymentRequestMap.addToMap("city_name", paymentRequest.cityName)
        paymentRequestMap.addToMap("address", paymentRequest.address)
        paymentRequestMap.addToMap("promo_code", paymentRequest.promoCode)
        paymentRequestMap.addToMap("res_cft", paymentRequest.resCFT)
        paymentRequestMap.addToMap("email", paymentRequest.email)
        paymentRequestMap.addToMap(
            "gateway_info",
            paymentRequest.gatewayInfo
        )
        // Each optional mandate or retention key is sent only when the request has a value for it.
        // mandateRegistration goes out as its integer form converted to text.
        paymentRequest.mandateConfig?.let {
            paymentRequestMap.addToMap("mandate_config", it)
        }
        paymentRequest.mandateRegistration?.let {
            paymentRequestMap.addToMap("mandate_registration", it.toInt().toString())
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            paymentRequestMap.addToMap(
                "should_retain_payment_method",
                it.toString()
            )
        }

        return paymentRequestMap
    }


}
