package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the support options call; status is "success" when options holds the result.
 */
data class OptionsResponse(
    @Expose @SerializedName("status")
    val status: String? = null,
    @Expose @SerializedName("message")
    val message: String? = null,
    @Expose @SerializedName("options")
    val options: List<SupportOption>? = null
)
