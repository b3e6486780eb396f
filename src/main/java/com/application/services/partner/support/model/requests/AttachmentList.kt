/*
 * Pairs an attachment's path with its type, serialized by Gson under the attachment_path and
 * attachment_type keys.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttachmentList(
    @SerializedName("attachment_path")
    @Expose
    val attachmentPath: String?,
    @SerializedName("attachment_type")
    @Expose
    val attachmentType: String?
)
