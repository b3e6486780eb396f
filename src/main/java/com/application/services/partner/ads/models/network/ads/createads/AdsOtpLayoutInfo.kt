/*
 * Holds the header, title, subtitle and button texts that Gson reads for the OTP screen; any of
 * them may be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsOtpLayoutInfo(
    @Expose @SerializedName("header")
    val header: String?,
    @Expose @SerializedName("title")
    val title: String?,
    @Expose @SerializedName("subtitle")
    val subtitle: String?,
    @Expose @SerializedName("button_text")
    val buttonText: String?
)
