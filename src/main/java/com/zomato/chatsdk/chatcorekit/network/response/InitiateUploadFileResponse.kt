/*
 * Holds the server's reply to starting a file upload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three fields are nullable, so a reply without uploadID still parses, with that field set to
 * null.
 */
data class InitiateUploadFileResponse(
        @Expose @SerializedName("key") val key: String?,
        @Expose @SerializedName("success") val success: Boolean?,
        @Expose @SerializedName("uploadID") val uploadID: String?
) : Serializable
