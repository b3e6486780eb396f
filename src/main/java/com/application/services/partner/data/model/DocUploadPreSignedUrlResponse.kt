/*
 * Maps a document-upload response with three optional strings, a pre-signed URL, a file path and a
 * CDN link.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocUploadPreSignedUrlResponse(
    @Expose @SerializedName("presigned_url") val preSignedUrl: String? = null,
    @Expose @SerializedName("file_path") val filePath: String? = null,
    @Expose @SerializedName("cdn_link") val cdnLink: String? = null,
)
