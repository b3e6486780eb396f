/*
 * Phone verification response that adds a request id, verification code, code and login flag to
 * the shared fields. Container reads it from the JSON "response" key.
 */
package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode and toString use only these four constructor properties, not the
 * inherited fields. The constructor parameters have no defaults, so each must be passed when the
 * class is built directly.
 */
data class VerifyPhoneResponse(
  @SerializedName("request_id") @Expose private val requestId: Int?,
  @SerializedName("verification_code") @Expose private val verificationCode: String?,
  @SerializedName("code") @Expose private val code: Int?,
  @SerializedName("show_login") @Expose private val showLogin: Int?
) : PhoneVerificationBaseResponse() {
  companion object {
    /**
     * Wraps the payload found under the top-level "response" key.
     */
    class Container {
      @SerializedName("response") @Expose
      private var response: VerifyPhoneResponse? = null
    }
  }
}
