/*
 * Gson model pairing a label with a deeplink; each field defaults to null when the JSON omits it.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextWithDeeplinkData(
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("text") val text: String? = null
)
