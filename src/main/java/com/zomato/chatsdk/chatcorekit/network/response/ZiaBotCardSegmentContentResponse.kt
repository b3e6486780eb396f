/*
 * Groups a segment's key/value items with a margin string; a missing "items" key gives null rather
 * than an empty list, so callers must handle both.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaBotCardSegmentContentResponse(
    @SerializedName("items") @Expose val items: List<ZiaBotCardSegmentContentItemResponse>?,
    @SerializedName("margin") @Expose val margin: String?
) : Serializable
