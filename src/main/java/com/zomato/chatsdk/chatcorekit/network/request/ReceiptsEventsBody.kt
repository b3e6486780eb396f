/*
 * Wraps a two-level map from string keys to string lists, serialized under the single JSON key
 * events.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiptsEventsBody(@Expose @SerializedName("events") val eventsMap: Map<String, Map<String, List<String>>>) : Serializable
