/*
 * Reads a bot media bubble: picks a target type from "media_type", decodes "media_content" into
 * that type, and wraps both in BotMediaBubbleData. For an unknown or missing media_type, it
 * reports an event and leaves the content null. The tag itself is still returned.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BotMediaBubbleData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import java.lang.reflect.Type

class BotMediaBubbleDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, jsonDeserializationContext: JsonDeserializationContext?): Any? {
        // asJsonObject throws if the element is present but is not a JSON object, so only object
        // payloads or null get through.
        val jsonObject = jsonElement?.asJsonObject
        val mediaType = ChatJsonUtils.getObjectFromJson(jsonObject, "media_type", String::class.java)
        val contentJson = jsonObject?.get("media_content")
        // Only "image" and "video" yield a type token. For example, media_type "gif" falls to the
        // else branch, which leaves mediaContent null while mediaType stays "gif".
        val lType = when(mediaType){
            "image" -> ChatMessageType().type
            "video" -> ChatResponseType().type
            else -> {
                // A missing media_type is reported as the text "null", because toString on a null
                // String returns that.
                ChatEventTracker.trackEventWithDetails(
                    "UNKNOWN_BOT_MEDIA_TYPE",
                    mediaType.toString()
                )
                null
            }
        }
        val data = if(lType != null) ChatJsonUtils.fromJsonElement<Any>(contentJson, lType) else null
        return BotMediaBubbleData(
            mediaType = mediaType,
            mediaContent = data
        )
    }
}
