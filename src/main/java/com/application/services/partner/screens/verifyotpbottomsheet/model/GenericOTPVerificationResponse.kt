/*
 * Gson model of the send-OTP replies, with every field nullable. @Expose only matters when the
 * Gson instance excludes fields that lack it.
 */
package com.application.services.partner.screens.verifyotpbottomsheet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericOTPVerificationResponse(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,
    @Expose
    @SerializedName("retry_interval_in_seconds")
    val retryInterval: Int?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("hash")
    val hash: String?
)
