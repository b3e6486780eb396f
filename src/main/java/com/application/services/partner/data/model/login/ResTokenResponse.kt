package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The link to open for the restaurant; it carries the token as its "token" query parameter.
 */
data class ResTokenResponse(
    @Expose @SerializedName("url") val url: String? = null,
) {
    /** The request's status as the server reports it ("success" when the url is usable). */
    @Expose
    @SerializedName("status")
    val status: String? = null
}
