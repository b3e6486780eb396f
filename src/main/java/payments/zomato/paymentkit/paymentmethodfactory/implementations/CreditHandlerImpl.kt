/*
 * Handles paying entirely from the wallet. Eligibility is never blocked. The request map marks the
 * payment as a wallet payment with method id 0 and carries the shared order fields, but no
 * recharge keys and no gateway_info.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CreditHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.wallets.ZWallet

class CreditHandlerImpl : CreditHandler {
    /**
     * Always eligible, regardless of the request.
     */
    override fun generateCreditsEligibilityConfig(
            context: Context,
            paymentRequest: PaymentRequest
    ): EligibilityInfo = EligibilityInfo(true)

    override fun makeCreditsPaymentRequest(
            paymentRequest: PaymentRequest,
            zomatoMoney: ZWallet?
    ): HashMap<String, String> {
        val queryParams = HashMap<String, String>()
        // Fixed values: method id 0 and type wallet, whatever the credits amount.
        queryParams.addToMap("payment_method_id", "0")
        queryParams.addToMap("payment_method_type", "wallet")
        // wallet_type falls back to self when the wallet argument is null or its type is null or
        // empty; for example, a null wallet gives self.
        if (zomatoMoney?.type.isNullOrEmpty()) {
            queryParams.addToMap("wallet_type", "self")
        } else {
            queryParams.addToMap("wallet_type", zomatoMoney?.type)
        }

        // order_type and service_type both carry serviceType.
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

        // Mandate keys appear only when non-null; there is no should_retain_payment_method key
        // here.
        paymentRequest.mandateConfig?.let { queryParams.addToMap("mandate_config", it) }
        paymentRequest.mandateRegistration?.let { queryParams.addToMap("mandate_registration", "${it.toInt()}") }

        return queryParams
    }
}
