/*
 * Builds a ZiaBotCardSegmentResponse from a card segment object: the "type" string chooses between
 * the pair and label models, and "content" is parsed against the chosen Type. Any other type,
 * including a missing one, is tracked and yields a segment with null content that still carries
 * the original type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import java.lang.reflect.Type

class ZiaCardJsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val root = json?.asJsonObject
        val type = ChatJsonUtils.getObjectFromJson<String>(root, "type", String::class.java)
        val contentElement = root?.get("content")
        // For example, type "label" parses content as TextData2, while an unlisted type such as
        // "grid" is tracked and gives null content.
        val contentModel = if (type == "pair") {
           ZiaPairType().getType()
        } else if (type == "label") {
            ZiaLabelType().getType()
        } else {
            ChatEventTracker.trackEventWithMap("UNSUPPORTED_ZIA_CARD_RECEIVED", mapOf("type" to type.toString()))
            null
        }
        val content = if (contentModel != null) {
            ChatJsonUtils.fromJsonElement<Any>(contentElement, contentModel)
        } else null
        val data = ZiaBotCardSegmentResponse(content, type)
        return data
    }
}
