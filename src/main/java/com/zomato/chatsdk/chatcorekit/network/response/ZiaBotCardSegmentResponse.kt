package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaCardJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class through ZiaCardJsonDeserializer rather than field reflection, so content,
 * typed Any?, holds whatever object that deserializer produces for the segment's type.
 */
@JsonAdapter(ZiaCardJsonDeserializer::class)
data class ZiaBotCardSegmentResponse(
        @Expose @SerializedName("content") val content: Any?,
        @Expose @SerializedName("type") val type: String?
) : Serializable {
    companion object
}
