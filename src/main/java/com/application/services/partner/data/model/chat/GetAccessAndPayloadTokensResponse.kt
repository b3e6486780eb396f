/*
 * Response carrying a payload token and an access token, both nullable and null by default.
 */
package com.application.services.partner.data.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAccessAndPayloadTokensResponse(

    @Expose @SerializedName("payloadToken") val payloadToken: String? = null,
    @Expose @SerializedName("accessToken") val accessToken: String? = null
)
