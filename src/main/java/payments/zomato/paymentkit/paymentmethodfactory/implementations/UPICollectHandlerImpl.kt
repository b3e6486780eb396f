/*
 * Adapts a UPI collect option (ZUPICollect) for the payment kit in three independent steps. It
 * wraps the option as a PaymentInstrument tagged "upi_collect", reports it as always eligible, and
 * flattens a PaymentRequest plus the option into a string map of checkout parameters. The request
 * builder chooses between paying directly by UPI collect and, when credits are applied, paying
 * from a wallet that is recharged through UPI collect. The remaining keys are copied from the
 * request the same way in both cases. No state is kept between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPICollectHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class UPICollectHandlerImpl : UPICollectHandler {
    /**
     * The vpaID is used as the instrument id, and makeUPICollectPaymentRequest sends the same
     * vpaID as payment_method_id. The string templates turn a null vpaID or status into the text
     * "null". postParams fall back to additionalParams only when postParams is null.
     */
    override fun createUPICollectPaymentInstrument(zUPICollect: ZUPICollect): PaymentInstrument =
        PaymentInstrument(
            zUPICollect.name,
            zUPICollect.imageUrl, "upi_collect",
            id = "${zUPICollect.vpaID}",
            subtitle = zUPICollect.subtitle,
            subtitleColor = zUPICollect.subtitleColor,
            description = zUPICollect.description,
            description_color = zUPICollect.descriptionColor,
            status = "${zUPICollect.status}",
            subPaymentInstrument = zUPICollect, paymentMethod = "upi_collect",
            methodName = zUPICollect.name,
            postParams = zUPICollect.postParams
                ?: zUPICollect.additionalParams,
            shouldRetainPaymentMethod = zUPICollect.shouldRetainPaymentMethod
        )

    override fun generateUPICollectEligibilityConfig(
        context: Context,
        zUPICollect: ZUPICollect,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // Neither the context nor the request is checked, so every UPI collect option is reported
        // as selectable.
        return EligibilityInfo(true)
    }

    override fun makeUPICollectPaymentRequest(
        paymentRequest: PaymentRequest,
        zUpiCollect: ZUPICollect,
        zomatoMoney: ZWallet?
    ): HashMap<String, String> {
        val paymentRequestMap = hashMapOf<String, String>()

        // Credits at or below zero mean UPI collect pays directly, so credits "0" gives
        // payment_method_type upi_collect. Credits "50" take the else branch instead: the order
        // becomes a wallet payment, and the wallet is recharged by transactionAmount through
        // upi_collect.
        if (paymentRequest.credits.toSafelyFloat() <= 0.0f) {
            paymentRequestMap.addToMap(
                "payment_method_type",
                "upi_collect"
            )
        } else {
            // Credits in use: pay from the wallet and recharge it via UPI collect
            paymentRequestMap.addToMap(
                "payment_method_type",
                "wallet"
            )
            paymentRequestMap.addToMap(
                "wallet_type",
                "self"
            )

            // The wallet type comes from zomatoMoney. A null zomatoMoney or an empty type falls
            // back to "self".
            paymentRequestMap.addToMap(
                "wallet_type",
                if (zomatoMoney?.type.isNullOrEmpty()) {
                    "self"
                } else {
                    zomatoMoney?.type
                }
            )
            paymentRequestMap.addToMap("recharge", "1")
            paymentRequestMap.addToMap(
                "recharge_amount",
                paymentRequest.transactionAmount
            )
            paymentRequestMap.addToMap(
                "recharge_method_type",
                "upi_collect"
            )
        }
        // order_type and service_type both carry serviceType, and these keys are added whichever
        // branch ran above.
        paymentRequestMap.addToMap("order_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap(
            "payment_method_id",
            "${zUpiCollect.vpaID}"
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
        // Mandate and retention keys are added only when the request holds a value for them.
        // mandateRegistration is sent as the text of its integer form, and
        // shouldRetainPaymentMethod as its toString text.
        paymentRequest.run {
            this.mandateConfig?.let {
                paymentRequestMap.addToMap("mandate_config", it)
            }
            this.mandateRegistration?.let {
                paymentRequestMap.addToMap("mandate_registration", it.toInt().toString())
            }
            this.shouldRetainPaymentMethod?.let {
                paymentRequestMap.addToMap(
                    "should_retain_payment_method",
                    it.toString()
                )
            }
        }
        return paymentRequestMap
    }


}
