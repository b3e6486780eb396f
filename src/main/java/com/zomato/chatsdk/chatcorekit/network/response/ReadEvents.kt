/*
 * Wraps the list of ReadEvent entries under the JSON key read, which is null if absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadEvents(
    @Expose @SerializedName("read") val readEvents: List<ReadEvent>?
) : Serializable
