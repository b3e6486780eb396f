package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the document download calls; the file URLs sit under "data".
 */
data class CertificateResponse(
    @SerializedName("data")
    @Expose
    val data: CertificateFilesData?,
    @SerializedName("message")
    @Expose
    val message: String?
)
