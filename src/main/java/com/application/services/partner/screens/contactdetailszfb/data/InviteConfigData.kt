/*
 * Payload of the invite configuration reply. It groups the email, phone and role sections with an
 * OTP context id, and any of these may be null.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteConfigData(
    @Expose
    @SerializedName("email_config") val emailConfig: EmailConfig?,
    @Expose
    @SerializedName("phone_config") val phoneConfig: PhoneConfig?,
    @Expose
    @SerializedName("role_config") val roleConfig: RoleConfig?,
    @Expose
    @SerializedName("otp_context_id") val otpContextId: String?
)
