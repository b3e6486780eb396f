/*
 * Holds the billing step's confirm button entries and their header, read by Gson from the
 * confirm_button and header keys.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBillingButtonInfo(
    @Expose
    @SerializedName("confirm_button")
    val confirmButton: List<AdsBillingButtonData>? = null,

    @Expose
    @SerializedName("header")
    val header: AdsButtonInfoHeader? = null
)
