package com.application.services.partner.network.oauth.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthToken
import java.io.Serializable

/**
 * Adds the mx_token field on top of the common OTP verification response.
 */
class MerchantOTPVerificationResponse : LoginOTPVerificationResponse(), Serializable {
    @Expose
    @SerializedName("mx_token")
    val mxToken: String? = null

    /** What the login screens read of the answer: the verified flag, the tokens and the next step. */
    val success: Boolean
        get() = isSuccess

    val token: OauthToken?
        get() = oauthToken

    val errorMessage: String?
        get() = message

    /** The user's name, shown on the name step. */
    @Expose
    @SerializedName("name")
    val name: String? = null

    /** The ways the existing account can be signed in to ("google", "email"), for the link step. */
    @Expose
    @SerializedName("login_methods")
    val loginMethods: List<String>? = null

    /** The existing account offered for linking: its id and name. */
    @Expose
    @SerializedName("account_id")
    val accountId: String? = null

    /** The login's hash, which the account linking step sends back. */
    @Expose
    @SerializedName("login_hash")
    val loginHash: String? = null

    /** The step after the OTP: 1 asks for the name, 3 links accounts. */
    @Expose
    @SerializedName("next_step")
    val nextStep: Int? = null
}
