/*
 * Carries a single file-size ceiling read from "max_file_size_bytes", which is null when the key
 * is missing or null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileFlowAttachmentConfig(
    @Expose
    @SerializedName("max_file_size_bytes")
    val maxFileSizeBytes: Long?
) : Serializable
