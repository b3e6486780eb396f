/*
 * Wraps the list of URL strings that Gson reads from the "s3_urls" key.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadBillingCertificateData(
    @SerializedName("s3_urls")
    @Expose
    val listS3Url: List<String>?
)
