/*
 * Holds one bot media message bubble as a media type string and untyped content, both nullable and
 * Serializable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.BotMediaBubbleDeserializer
import java.io.Serializable

/**
 * Gson hands parsing of this type to BotMediaBubbleDeserializer rather than mapping keys by
 * reflection, so the runtime type held in mediaContent depends on that deserializer.
 */
@JsonAdapter(BotMediaBubbleDeserializer::class)
data class BotMediaBubbleData(
    @Expose @SerializedName("media_type") val mediaType: String?,
    @Expose @SerializedName("media_content") val mediaContent: Any?) : Serializable {

    companion object
}
