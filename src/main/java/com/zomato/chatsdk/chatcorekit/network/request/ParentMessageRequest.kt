/*
 * Refers to a parent message by a required internal id, which is written under the
 * internalMessageId key.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParentMessageRequest(
    @field:Expose @SerializedName("internalMessageId") val internalMessageId:String
):  Serializable
