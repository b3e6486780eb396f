/*
 * Holds an error's status text, numeric code and nested backend error body, each read by Gson from
 * its key and null when missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatCoreBaseErrorResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("code") val code: Int?,
    @Expose @SerializedName("backendErrorResponse") val backendErrorResponse: BaseErrorResponse?
) : Serializable
