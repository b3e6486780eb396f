/*
 * Top-level invite configuration reply: a status string, a message string, and the
 * InviteConfigData payload read from the JSON key data.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteConfigResponse(
    @Expose
    @SerializedName("status") val status: String?,
    @Expose
    @SerializedName("message") val message: String?,
    @Expose
    @SerializedName("data") val data: InviteConfigData?,
)
