/*
 * Holds read-receipt buffering limits, a maximum buffer size and a maximum reset time, both
 * nullable, so callers need fallbacks.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadReceiptConfig(
    @Expose @SerializedName("maxEventBufferResetTime") val maxEventBufferResetTime: Long?,
    @Expose @SerializedName("maxEventBufferSize") val maxEventBufferSize: Int?
) : Serializable
