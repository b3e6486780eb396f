package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/**
 * One finished multipart upload in a media message (MultimediaMessageBody "files"): which
 * conversation and message it belongs to, the upload key and id with the parts that were sent,
 * and the media's type, size and per-type attributes. Audio and video send their duration, a pdf
 * its display name.
 */
data class CompleteUploadedFile(
    @Expose @SerializedName("conversationId") val conversationId: String,
    @Expose @SerializedName("messageId") val messageId: String,
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("width") val width: Int,
    @Expose @SerializedName("height") val height: Int,
    @Expose @SerializedName("uploadID") val uploadId: String,
    @Expose @SerializedName("parts") val uploadedParts: List<CompleteUploadedPart>,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("metadata") val metadata: MediaMetaData?,
    @Expose @SerializedName("parent_message") val parentMessage: ParentMessageRequest?,
    @Expose @SerializedName("audioAttributes") val audioAttributes: AudioAttributes?,
    @Expose @SerializedName("videoAttributes") val videoAttributes: AudioAttributes?,
    @Expose @SerializedName("pdfAttributes") val pdfAttributes: PDFAttributes?,
    @Expose @SerializedName("fileName") val fileName: String?,
    @Expose @SerializedName("ttl") val ttl: Int?
) : Serializable
