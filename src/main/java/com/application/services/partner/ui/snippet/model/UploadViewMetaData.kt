/*
 * Gson model of upload limits: a maximum file size in megabytes and a list of supported format
 * strings, both nullable.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadViewMetaData(
    @SerializedName("max_allowed_file_size_mb")
    @Expose
    val maxAllowedFileSizeInMb: Int?,
    @SerializedName("supported_formats")
    @Expose
    val supportedFormats: List<String>?
)
