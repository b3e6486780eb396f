/*
 * Holds nullable status and message strings plus a Restaurant, each read by Gson from its JSON
 * key.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnboardResResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("restaurant") @Expose val restaurant: Restaurant?

)
