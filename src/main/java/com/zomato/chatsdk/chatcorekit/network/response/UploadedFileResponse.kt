/*
 * Holds the server's reply to a file upload: a key, a success flag, a timestamp, a message body
 * and a URL.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * internalMessageId is the only var, so it can be reset after parsing, and that changes equals and
 * hashCode.
 */
data class UploadedFileResponse(
    @SerializedName("key")
    @Expose
    val key: String?,

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("internalMessageId")
    @Expose
    var internalMessageId: String?,

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?,

    @SerializedName("message")
    @Expose
    val message: MessageBody?,

    @SerializedName("url")
    @Expose
    val url: String?,
) : Serializable
