/*
 * Describes one part of a multi-part file upload: its key, part number and success flag, plus the
 * URL, HTTP method and headers for sending that part, and a requestTTL value. The headers are
 * typed as a JSONObject rather than a typed map.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

data class UploadPartFileResponse(
        @SerializedName("key")
        @Expose
        val key: String?,
        @SerializedName("success")
        @Expose
        val success: Boolean?,
        @SerializedName("partNumber")
        @Expose
        val partNumber: Int?,
        @SerializedName("url")
        @Expose
        val url: String?,
        @SerializedName("headers")
        @Expose
        val headers: JSONObject?,
        @SerializedName("method")
        @Expose
        val method: String?,
        @SerializedName("requestTTL")
        @Expose
        val requestTTL: Long?
) : Serializable
