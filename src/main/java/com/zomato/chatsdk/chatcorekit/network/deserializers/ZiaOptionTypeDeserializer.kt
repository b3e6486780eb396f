/*
 * Builds ZiaOptionData from an option object, reading type, id, valueId and snippet_config
 * directly and parsing "content" against a model chosen by type. Only "stepper_v2" and
 * "item_header" have content models; other types are tracked but keep their other fields, with
 * null content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.lang.reflect.Type

class ZiaOptionTypeDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val root = json?.asJsonObject
        val type = ChatJsonUtils.getObjectFromJson<String>(root, "type", String::class.java)
        val id = ChatJsonUtils.getObjectFromJson<Long>(root, "id", Long::class.java)
        val valueId = ChatJsonUtils.getObjectFromJson<String>(root, "valueId", String::class.java)
        val contentElement = root?.get("content")
        val snippetConfig =
            ChatJsonUtils.getObjectFromJson<SnippetConfig>(root, "snippet_config", SnippetConfig::class.java)
        // For example, type "stepper_v2" parses content into StepperV2Data, while a missing type
        // is tracked as "null" and content stays null.
        val contentModel = if (type == "stepper_v2") {
            ZiaStepperType().getType()
        } else if (type == "item_header") {
            ZiaItemHeaderType().getType()
        } else {
            ChatEventTracker.trackEventWithMap("UNSUPPORTED_ZIA_OPTION", mapOf("type" to type.toString()))
            null
        }
        val content = if (contentModel != null) {
            ChatJsonUtils.fromJsonElement<Any>(contentElement, contentModel)
        } else null
        // Arguments are positional: type first, then id, valueId, content and snippetConfig, so
        // reordering the constructor breaks this call.
        val data = ZiaOptionData(type, id, valueId, content, snippetConfig)
        return data
    }
}
