/*
 * Names a pub/sub topic and its quality-of-service level, both nullable when the JSON omits them.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PubsubInfo(
    @SerializedName("topic") @Expose val topic:String?,
    @SerializedName("qos") @Expose val qos: Int?
):Serializable
