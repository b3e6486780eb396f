/*
 * Holds payment settings read from JSON by Gson, each snake_case key bound to a property by
 * SerializedName.
 */
package com.application.services.partner.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven properties carry Expose, so a Gson set to skip unexposed fields still fills them;
 * additional_params, typed Any?, takes whatever JSON shape arrives.
 */
data class AdsManagePaymentData(
        @Expose
        @SerializedName("additional_params")
        val paymentsAdditionalParams: Any?,
        @Expose
        @SerializedName("phone")
        val phoneNumber: String?,
        @Expose
        @SerializedName("online_payments_flag")
        val onlinePaymentsFlag: Boolean?,
        @Expose
        @SerializedName("email")
        val email: String?,
        @Expose
        @SerializedName("user_id")
        val userId: String?,
        @Expose
        @SerializedName("service_type")
        val serviceType: String,
        @Expose
        @SerializedName("country_id")
        val countryId: Int?
)
