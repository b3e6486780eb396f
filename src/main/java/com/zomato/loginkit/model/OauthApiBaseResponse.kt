package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The common part of an OAuth API answer: whether it succeeded, and the message when it did not.
 */
open class OauthApiBaseResponse : Serializable {
    @Expose @SerializedName("success") var success: Boolean? = null
    @Expose @SerializedName("message") var message: String? = null
}
