/*
 * Holds the payment details of one campaign order as Gson reads them from JSON: amount, currency,
 * order id, contact fields and extra parameters.
 */
package com.application.services.partner.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * serviceType and orderId are the only non-nullable properties; cart_value is a Double, and
 * additional_params, typed Any?, takes whatever JSON shape is sent.
 */
data class CampaignPaymentInfo(
        @Expose
        @SerializedName("service_type")
        val serviceType: String,
        @Expose
        @SerializedName("online_payments_flag")
        val onlinePaymentsFlag: Boolean?,
        @Expose
        @SerializedName("country_id")
        val countryId: Int?,
        @Expose
        @SerializedName("currency")
        val currency: String?,
        @Expose
        @SerializedName("currency_affix")
        val currencyAffix: Boolean?,
        @Expose
        @SerializedName("cart_value")
        val cartValue: Double?,
        @Expose
        @SerializedName("order_id")
        val orderId: String,
        @Expose
        @SerializedName("phone")
        val phoneNumber: String?,
        @Expose
        @SerializedName("email")
        val email: String?,
        @Expose
        @SerializedName("user_id")
        val userId: String?,
        @Expose
        @SerializedName("additional_params")
        val paymentsAdditionalParams: Any?
)
