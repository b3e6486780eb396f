package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of an OTP verification. Apps extend it with their own fields; the login kit copies
 * the tokens of the login details onto it once the OTP is verified.
 */
open class LoginOTPVerificationResponse : Serializable {
    @Expose @SerializedName("success") var isSuccess: Boolean = false
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("access_token") var accessToken: String? = null
    @Expose @SerializedName("refresh_token") var refreshToken: String? = null
    @Expose @SerializedName("id_token") var idToken: String? = null
    @Expose @SerializedName("token_type") var tokenType: String? = null
    @Expose @SerializedName("expires_in") var expiresIn: Long? = null
    @Expose @SerializedName("scope") var scope: String? = null
    @Expose @SerializedName("user_id") var userId: Int = 0
    @Expose @SerializedName("status") var status: Int? = null
    @Expose @SerializedName("is_oauth_login") var isOauthLogin: Boolean = false
    @Expose @SerializedName("oauth_enabled") var oauthEnabled: Boolean? = null
    @Expose @SerializedName("redirect_url") var redirectUrl: String? = null
    @Expose @SerializedName("msisdn") var msisdn: String? = null

    /**
     * The tokens in the form the app stores them; null when there is no access token. The expiry
     * is the moment, in epoch milliseconds, that expiresIn seconds from now reaches.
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
     * Set once the OTP has been verified and the tokens copied in.
     */
    var isVerified: Boolean = false
        private set

    fun markVerified() {
        isVerified = true
    }
}
