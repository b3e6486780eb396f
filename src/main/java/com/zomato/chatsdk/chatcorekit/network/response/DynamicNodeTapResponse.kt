/*
 * Reports the result of a dynamic node tap as a success flag, an internal message id and a
 * timestamp, on top of ChatCoreResponse.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The key internalMessageId is camelCase and matches the field name exactly, unlike the snake_case
 * keys in the other files.
 */
data class DynamicNodeTapResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean? = null,
    @SerializedName("internalMessageId")
    @Expose
    val internalMessageId: String? = null,
    @SerializedName("timestamp")
    @Expose
    val timestamp: Long? = null
) : ChatCoreResponse(), Serializable
