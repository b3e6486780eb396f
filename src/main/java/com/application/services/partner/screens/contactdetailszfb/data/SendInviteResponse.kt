/*
 * Reply to sending an invite. It carries only a status and a message string, and either may be
 * null.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendInviteResponse(
    @Expose
    @SerializedName("status") val status: String?,
    @Expose
    @SerializedName("message") val message: String?
)
