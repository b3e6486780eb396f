/*
 * Holds the OTP check reply. Gson fills status and dialog from the JSON keys of the same names,
 * and either can be null.
 */
package com.application.services.partner.screens.verifyotp.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpVerificationResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("dialog") val dialog: DialogData?
)
