/*
 * Response envelope that carries an optional DownloadBillingCertificateData under "data" beside an
 * optional "message" string.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadBillingCertificateResponse(
    @SerializedName("data")
    @Expose
    val data: DownloadBillingCertificateData?,

    @SerializedName("message")
    @Expose
    val message: String?
)
