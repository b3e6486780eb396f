/*
 * Carries how attachments are uploaded and which media types are allowed; each is null when its
 * snake_case key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttachmentActionContent(
    @SerializedName("upload_method") @Expose val uploadMethod: String?,
    @SerializedName("allowed_media_types") @Expose val allowedMediaTypes: List<String>?
) : Serializable {
    companion object
}
