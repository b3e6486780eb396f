/*
 * Result of a location image request: a nullable success flag and the image url, both parsed by
 * Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationImageResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("url") val url: String?
) : Serializable
