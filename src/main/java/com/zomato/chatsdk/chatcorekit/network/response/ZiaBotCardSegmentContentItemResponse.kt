/*
 * One key/value pair of styled text inside a bot card segment, either side null when the JSON
 * leaves it out.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ZiaBotCardSegmentContentItemResponse(
    @SerializedName("key") @Expose val key: TextData2?,
    @SerializedName("value") @Expose val value: TextData2?
) : Serializable
