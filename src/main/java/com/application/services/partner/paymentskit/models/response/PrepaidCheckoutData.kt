/*
 * Checkout details for a prepaid order as parsed from JSON: user, cart value, country, currency
 * and contact info, plus a flag for online payments.
 */
package com.application.services.partner.paymentskit.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * additional_params is typed Any?, so Gson fills it with whatever JSON value appears there, such
 * as a map, list, string or number; currency, currency affix and email are private and cannot be
 * read from outside.
 */
data class PrepaidCheckoutData(@SerializedName("user_id") @Expose val userId : String?,
                               @SerializedName("cart_value") @Expose val cartValue : Double?,
                               @SerializedName("service_type") @Expose val serviceType : String,
                               @SerializedName("online_payments_flag") @Expose val onlinePaymentsFlag : Boolean?,
                               @SerializedName("order_id") @Expose val orderId : String,
                               @SerializedName("country_id") @Expose val countryId : Int?,
                               @SerializedName("currency") @Expose private val currency : String?,
                               @SerializedName("currency_affix") @Expose private val currencyAffix : Boolean?,
                               @SerializedName("phone") @Expose val phoneNumber : String?,
                               @SerializedName("email") @Expose private val email : String?,
                               @SerializedName("additional_params") @Expose val paymentsAdditionalParams : Any?

)
