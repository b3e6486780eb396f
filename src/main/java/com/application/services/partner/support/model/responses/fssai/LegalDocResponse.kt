/*
 * Holds a parsed legal document reply with status and message; unlike the validator reply, it
 * carries a single StatusConfig rather than a list.
 */
package com.application.services.partner.support.model.responses.fssai

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LegalDocResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("statusConfig")
    val statusConfig: StatusConfig?
)
