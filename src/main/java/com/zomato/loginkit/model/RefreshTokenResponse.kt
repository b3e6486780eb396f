package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of a token refresh: the new tokens, the status, and whether the user must be logged
 * out.
 */
open class RefreshTokenResponse : Serializable {
    @Expose @SerializedName("status") var status: Boolean? = null
    @Expose @SerializedName("force_logout") var forceLogout: Boolean? = null
    @Expose @SerializedName("oauth_token") var oauthToken: OauthToken? = null
}
