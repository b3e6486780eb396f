/*
 * Gson-exposed identifiers for a webview fallback: user, client and flow type are required, while
 * conversationId may be null and defaults to null when left out.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WebviewFallbackData(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("appClientId") val appClientId: String,
    @Expose @SerializedName("flowType") val flowType: String,
    @Expose @SerializedName("conversationId") val conversationId: String? = null,
    )
    : Serializable
