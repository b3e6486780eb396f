/*
 * Verification request body. otp and hash are required, email defaults to null, and
 * popupActionConfirm defaults to false and is serialized as pop_up_action_confirmed.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySFARequest(
    @Expose
    @SerializedName("otp") val otp: String,
    @Expose
    @SerializedName("hash") val hash: String,
    @Expose
    @SerializedName("email") val email: String? = null,
    @Expose
    @SerializedName("pop_up_action_confirmed") val popupActionConfirm: Boolean? = false,
)
