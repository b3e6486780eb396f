package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of a request that sends a phone OTP: the id of the OTP message and whether a voice
 * call may be asked for instead.
 */
open class PhoneVerificationBaseResponse : Serializable {
    @Expose @SerializedName("success") var isSuccess: Boolean = false
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("uuid") var uuid: String? = null
    @Expose @SerializedName("ivr_enabled") var ivrEnabled: Boolean? = null
}
