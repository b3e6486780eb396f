package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "files" list of a certificate download; it may be null or empty when nothing is returned.
 */
data class CertificateFilesData(
    @SerializedName("files")
    @Expose
    val files: List<String>?
)
