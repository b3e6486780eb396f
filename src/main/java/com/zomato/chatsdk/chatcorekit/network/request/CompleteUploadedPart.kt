package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One uploaded chunk of a multipart upload: its part number and the ETag the storage returned for
 * it, sent back to complete the upload.
 */
data class CompleteUploadedPart(
    @Expose @SerializedName("partNumber") val partNumber: Int,
    @Expose @SerializedName("eTag") val eTag: String
) : Serializable
