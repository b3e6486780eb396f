/*
 * Holds OTP settings that Gson reads from snake_case JSON keys: disclaimer text, retry interval,
 * verify message and OTP message; it implements Serializable so it can go through Java
 * serialization.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OtpConfig(
        @Expose @SerializedName("disclaimer_text") private var disclaimerText: String?,
        @Expose @SerializedName("retry_interval") private var retryInterval: Int,
        @Expose @SerializedName("verify_message") private var verifyMessage: String?,
        @Expose @SerializedName("otp_message") private var otpMessage: String?,
        // Accepted but not stored
        extra: String?
) : Serializable
