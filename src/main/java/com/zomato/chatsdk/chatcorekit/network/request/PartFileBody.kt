/*
 * Wraps a list of PartFile entries under the JSON key "parts" to form one request body.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartFileBody(
    @Expose @SerializedName("parts") private val parts: List<PartFile>
) : Serializable
