/*
 * Defines the JSON body of the resend call. It sends phone, code and type under keys of the same
 * names.
 */
package com.application.services.partner.screens.verifyotp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(
    @Expose @SerializedName("phone") private val phone: String?,
    @Expose @SerializedName("code") private val code: String?,
    @Expose @SerializedName("type") private val type: String?
)
