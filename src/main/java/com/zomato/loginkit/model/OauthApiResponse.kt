package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An OAuth API answer that carries a token, such as the redirect url of the next login step.
 */
class OauthApiResponse : OauthApiBaseResponse() {
    @Expose @SerializedName("token") var token: String? = null
}
