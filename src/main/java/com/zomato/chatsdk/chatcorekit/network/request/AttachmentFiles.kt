/*
 * Describes one uploaded attachment for Gson. It holds a storage key, the list of completed parts,
 * an upload id, a media type and optional metadata, each under a snake_case JSON name.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import java.io.Serializable

data class AttachmentFiles(@Expose @SerializedName("key") val key: String, @Expose @SerializedName("completed_parts") val completedParts: List<CompleteUploadedPart>,
                           @Expose @SerializedName("upload_id") val uploadId: String, @Expose @SerializedName("media_type") val mediaType: String,
                           @Expose @SerializedName("metadata") val metadata: ChatCoreMediaMetadata?
) : Serializable
