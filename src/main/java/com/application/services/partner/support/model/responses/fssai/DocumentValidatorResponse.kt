/*
 * Holds a parsed document validation reply: status, message, separate verification and OCR
 * verification statuses, and a list of icon-and-text status entries.
 */
package com.application.services.partner.support.model.responses.fssai

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocumentValidatorResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("verificationStatus")
    val verificationStatus: String?,
    @Expose
    @SerializedName("ocrVerificationStatus")
    val ocrVerificationStatus: String?,
    @Expose
    @SerializedName("statusConfig")
    val statusConfig: List<StatusConfig>?
) {
    /**
     * The empty companion lets extension functions be declared on
     * DocumentValidatorResponse.Companion.
     */
    companion object
}
