package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The OAuth tokens of a signed-in user, as the app stores them.
 */
data class OauthToken(
    @Expose @SerializedName("access_token") val accessToken: String? = null,
    @Expose @SerializedName("refresh_token") val refreshToken: String? = null,
    @Expose @SerializedName("expires_at") val expiresAt: String? = null,
    @Expose @SerializedName("token_type") val tokenType: String? = null
) : Serializable
