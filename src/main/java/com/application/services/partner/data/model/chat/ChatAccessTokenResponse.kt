package com.application.services.partner.data.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults let Gson build an instance without arguments; expiryTime and status are private, so
 * callers read only the id, token and photo URL.
 */
data class ChatAccessTokenResponse(
    @Expose @SerializedName("client_id") val clientId: Int? = null,
    @Expose @SerializedName("expiry_time") private val expiryTime: Int? = null,
    @Expose @SerializedName("status") private val status: String? = null,
    @Expose @SerializedName("token") val token: String? = null,
    @Expose @SerializedName("photoURL") val photoURL: String? = null,
    // The chat user's name that the token was issued for (key "user_name": PLACEHOLDER).
    @Expose @SerializedName("user_name") val userName: String? = null
)
