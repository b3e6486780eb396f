/*
 * Request body with a nullable payload token, issue metadata and action. Here payloadToken is
 * camelCase, unlike payload_token in CallbackSessionRequest.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartSessionRequest(@Expose @SerializedName("payloadToken") val payloadToken: String?, @Expose @SerializedName("metadata") val metaData: IssueMetaData?, @Expose @SerializedName("action") val action: CallbackRequestParams?) : Serializable
