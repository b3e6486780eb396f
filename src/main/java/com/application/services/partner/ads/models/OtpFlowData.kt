/*
 * Parsed OTP flow settings: an enabled flag plus optional action and context id strings.
 */
package com.application.services.partner.ads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only isOtpFlowEnabled has no default, so Kotlin callers must always pass it.
 */
class OtpFlowData(
    @SerializedName("is_otp_flow_enabled") @Expose
    val isOtpFlowEnabled: Boolean,
    @SerializedName("action") @Expose
    val action: String? = null,
    @SerializedName("context_id") @Expose
    val contextId: String? = null
)
