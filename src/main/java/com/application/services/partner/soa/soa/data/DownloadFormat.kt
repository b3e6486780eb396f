/*
 * One key and value string pair; EmailPayoutReportUIData carries a list of these under
 * "download_formats".
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadFormat(
    @SerializedName("key")
    @Expose
    val key: String?,
    
    @SerializedName("value")
    @Expose
    val value: String?
)
