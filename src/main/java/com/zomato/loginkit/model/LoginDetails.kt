package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of a login or token call: the tokens, the user they belong to, and whether it
 * succeeded.
 */
open class LoginDetails : Serializable {
    @Expose @SerializedName("success") var isSuccess: Boolean = false
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("access_token") var accessToken: String? = null
    @Expose @SerializedName("refresh_token") var refreshToken: String? = null
    @Expose @SerializedName("id_token") var idToken: String? = null
    @Expose @SerializedName("token_type") var tokenType: String? = null
    @Expose @SerializedName("expires_in") var expiresIn: Long? = null
    @Expose @SerializedName("scope") var scope: String? = null
    @Expose @SerializedName("user") var user: User? = null

    /**
     * The tokens of this login in the form the app stores them; null when there is no access
     * token. The expiry is the moment, in epoch milliseconds, that expiresIn seconds from now
     * reaches.
     */
    val oauthToken: OauthToken?
        get() = accessToken?.let {
            OauthToken(
                accessToken = it,
                refreshToken = refreshToken,
                expiresAt = expiresIn?.let { seconds -> (System.currentTimeMillis() + seconds * 1000).toString() },
                tokenType = tokenType
            )
        }

    /**
     * The user a login belongs to.
     */
    class User : Serializable {
        @Expose @SerializedName("id") var id: Int = 0
    }
}
