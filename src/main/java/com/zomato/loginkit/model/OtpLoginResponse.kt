package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of a request that sends a login OTP or link by mail.
 */
open class OtpLoginResponse : Serializable {
    @Expose @SerializedName("success") var isSuccess: Boolean = false
    @Expose @SerializedName("message") var message: String? = null
}
