/*
 * Request body holding just one user id, which Gson writes under the key "user_id".
 */
package com.application.services.partner.paymentskit.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentAccessTokenRequest(
    @SerializedName("user_id") @Expose private val userId: String
)
