/*
 * Wraps the list of per-part responses of an upload, read from the requests key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Null when the requests key is absent.
 */
data class UploadPartResponse(@SerializedName("requests")
                               @Expose
                               val requests: List<UploadPartFileResponse>?)
    : Serializable
