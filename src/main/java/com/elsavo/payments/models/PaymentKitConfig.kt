package com.elsavo.payments.models

/**
 * serviceType, token and countryID are non-null because PaymentKit passes them straight to
 * PaymentsFunctions.
 */
data class PaymentKitConfig(
    val serviceType: String,
    val token: String,
    val paymentType: String?,
    val countryID: String,
    val additionalParams: String?,
    val additionalParamsForWallet: String?,
    val userPhoneNo: String?,
    val userEmail: String?
) {
    /** The url a payment is started from, when the host has one (read by the select-method action). */
    var paymentInitiationUrl: String? = null
}
