/*
 * Request body pairing a nullable payload token with a nullable action, written under
 * payload_token and action.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallbackSessionRequest(@Expose @SerializedName("payload_token") val payloadToken: String?, @Expose @SerializedName("action") val action: CallbackRequestParams?) : Serializable
