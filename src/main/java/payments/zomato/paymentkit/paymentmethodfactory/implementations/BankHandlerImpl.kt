/*
 * Turns a ZBank into a netbanking PaymentInstrument, then turns that instrument plus a
 * PaymentRequest into the string map of payment parameters. The instrument keeps the ZBank in
 * defaultObject, and makeBankPaymentRequest casts it back, so any instrument passed there must
 * hold a ZBank, as those from createBankPaymentInstrument do. Eligibility is never blocked here. A
 * request with positive credits becomes a wallet recharge paid through the bank; otherwise the
 * bank is charged directly.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat

class BankHandlerImpl : BankHandler {

    /**
     * Both paymentMethodType and type are fixed to netbanking, and payMode and title both take the
     * bank name; postParams falls back to additionalParams only when postParams is null.
     */
    override fun createBankPaymentInstrument(zBank: ZBank): PaymentInstrument {
        return PaymentInstrument(
                payMode = zBank.name,
                payImgUrl = zBank.imageUrl,
                paymentMethodType = "netbanking",
                paymentMethodId = zBank.id.toString(),
                subTitle = zBank.subtitle,
                subTitleColor = zBank.subtitleColor,
                description = zBank.description,
                descriptionColor = zBank.descriptionColor,
                status = zBank.status.toString(),
                defaultObject = zBank,
                type = "netbanking",
                title = zBank.name,
                postParams =
                    zBank.postParams ?: zBank.additionalParams,
                isRetainable = zBank.shouldRetainPaymentMethod
        )
    }

    /**
     * Always eligible: no redirect view is attached, whatever the bank or request.
     */
    override fun generateBankEligibilityConfig(
            context: Context,
            zBank: ZBank,
            paymentRequest: PaymentRequest
    ): EligibilityInfo = EligibilityInfo(true)

    override fun makeBankPaymentRequest(
            paymentRequest: PaymentRequest,
            paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {

        // Unchecked cast: a defaultObject that is not a ZBank throws ClassCastException here.
        val bank = paymentInstrument.defaultObject as ZBank
        val queryParams = HashMap<String, String>()

        // Setting Payment Method Type
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            // Credits of zero or less, e.g. "0", pay the bank directly with the instrument's own
            // type, which is netbanking for instruments built above.
            queryParams.addToMap("payment_method_type", paymentInstrument.paymentMethodType)
        } else {
            // Positive credits, e.g. "50", switch to a wallet recharge: the bank becomes
            // recharge_method_type and transactionAmount is sent as the recharge amount.
            queryParams.addToMap("payment_method_type", "wallet")
            // wallet_type falls back to self when the instrument has no wallet object or its type
            // is null or empty.
            if (paymentInstrument.zomatoMoney?.type.isNullOrEmpty()) {
                queryParams.addToMap("wallet_type", "self")
            } else {
                queryParams.addToMap("wallet_type", paymentInstrument.zomatoMoney?.type)
            }
            queryParams.addToMap("recharge", "1")
            queryParams.addToMap("recharge_amount", paymentRequest.transactionAmount)
            queryParams.addToMap("recharge_method_type", paymentInstrument.paymentMethodType)
        }

        // Setting Payment Method Id
        queryParams.addToMap("payment_method_id", bank.id.toString())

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
        queryParams.addToMap("gateway_info", paymentRequest.gatewayInfo)

        // Mandate and retention keys are added only when those request fields are non-null;
        // mandateRegistration is sent as its toInt() value.
        paymentRequest.mandateConfig?.let { queryParams.addToMap("mandate_config", it) }
        paymentRequest.mandateRegistration?.let { queryParams.addToMap("mandate_registration", "${it.toInt()}") }
        paymentRequest.shouldRetainPaymentMethod?.let { queryParams.addToMap("should_retain_payment_method", "$it") }

        return queryParams
    }
}
