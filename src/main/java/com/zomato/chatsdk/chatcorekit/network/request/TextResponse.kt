/*
 * Carries a text reply with a string metadata map, keyed like AttachmentResponse. type is mutable
 * and defaults to null.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextResponse(
        @Expose  @SerializedName("meta_data") val metaData: Map<String, String>,
        @Expose  @SerializedName("text") val text: String,
        @Expose  @SerializedName("type") var type: String? = null)  : Serializable
