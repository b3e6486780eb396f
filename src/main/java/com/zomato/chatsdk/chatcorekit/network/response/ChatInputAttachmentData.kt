/*
 * Describes a chat input's attachment limits and its per-media file, video, audio and image
 * configs, as parsed by Gson. It also tracks the files the user has added, in a mutable list that
 * has no JSON key and is assigned after parsing. The isEmpty and isValid checks compare that
 * list's size against the minimum and maximum counts, and remainingUploadSlots uses the same size
 * to work out the free capacity.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatInputAttachmentData(

    @Expose @SerializedName("min_upload_count") val minUploadCount: Int?,
    @Expose @SerializedName("max_upload_count") val maxUploadCount: Int?,
    @Expose @SerializedName("file") val fileConfig: FileFlowAttachmentConfig?,
    @Expose @SerializedName("video") val videoConfig: VideoFlowAttachmentConfig?,
    @Expose @SerializedName("audio") val audioConfig: AudioAttachmentConfig?,
    @Expose @SerializedName("image") val imageConfig: ImageFlowAttachmentConfig?,
    @Expose @SerializedName("attachment_buttons") val attachmentButtons: List<ActionButton2>?,
    @Expose @SerializedName("max_upload_count_breached_text") val maxUploadCountBreachedText: String?,
    @Expose @SerializedName("meta_data") val metaData: Map<String, String>? = null
) : Validatable {
    // The JSON key names, under which callers read these fields.
    val video: VideoFlowAttachmentConfig? get() = videoConfig
    val audio: AudioAttachmentConfig? get() = audioConfig
    val image: ImageFlowAttachmentConfig? get() = imageConfig


    /**
     * Null until a caller assigns it, and every method below treats null as zero uploaded items.
     */
    var uploadedItems: MutableList<ChatMediaFile>? = null

    /**
     * Uses defaultSlots only when maxUploadCount is null; e.g. a max of 5 with 2 uploaded gives 3,
     * and the result goes negative once the list holds more than the max.
     */
    fun remainingUploadSlots(defaultSlots: Int) = (maxUploadCount ?: defaultSlots) - (uploadedItems?.size ?: 0)

    override fun isEmpty(): Boolean {
        // A null list counts as empty, so this is true before any upload.
        return uploadedItems?.isEmpty() ?: true
    }

    /**
     * Both bounds are inclusive and each is skipped when null; e.g. min 1 and max 3 accept 1 to 3
     * items, while with no bounds any count, zero included, passes.
     */
    override fun isValid(): Boolean {
        val noOfUploadedItems = uploadedItems?.size ?: 0
        minUploadCount?.let {
            if (noOfUploadedItems < it) return false
        }
        maxUploadCount?.let {
            if (noOfUploadedItems > it) return false
        }
        return true
    }

}
