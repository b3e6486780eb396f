/*
 * Decodes a chat snippet into ChatSnippetResponseData. Each config block (layout, snippet,
 * load-more, spacing, bubble, form) is read with the shared Gson from AtomicLibUtils. The
 * snippet's type is resolved, with the layout's snippetType able to override "type". The snippet
 * body is then decoded by parseSnippetData for the three chat-only types, or by the inherited
 * deserializeJson for all others. deserialize is the Gson entry point and just calls
 * deserializeSnippet.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.BubbleConfigData
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable
import java.lang.reflect.Type

class ChatSnippetJsonDeserializer: SnippetJsonDeserializer() {

    fun deserializeSnippet(json: JsonElement?): ChatSnippetResponseData {

        val obj = json?.asJsonObject
        val layoutConfig = obj?.get("layout_config")
        // getGson() may return null. When it does, this and every other config value below become
        // null, though the snippet object is still built.
        val layoutData: LayoutData? = AtomicLibUtils.getGson()?.fromJson(layoutConfig, LayoutData::class.java)

        val componentTypeJson = obj?.get("type")
        var componentType = AtomicLibUtils.getGson()?.fromJson(componentTypeJson, String::class.java)

        val snippetConfigJson = obj?.get("snippet_config")
        val snippetConfig = AtomicLibUtils.getGson()?.fromJson(snippetConfigJson, SnippetConfig::class.java)

        val loadMoreConfigJson = obj?.get("load_more_config")
        val loadMoreConfig = AtomicLibUtils.getGson()?.fromJson(loadMoreConfigJson, LoadMoreConfig::class.java)

        // "component_id" is preferred, and "id" is used only when it is absent.
        val componentIdJson = obj?.get("component_id") ?: obj?.get("id")
        val componentId = AtomicLibUtils.getGson()?.fromJson(componentIdJson, String::class.java)

        val spacingConfigJson = obj?.get("spacing_config")
        val spacingData = AtomicLibUtils.getGson()?.fromJson(spacingConfigJson, SpacingConfigData::class.java)

        val bubbleJson = obj?.get("bubble_config")
        val bubbleData = AtomicLibUtils.getGson()?.fromJson(bubbleJson, BubbleConfigData::class.java)

        val formDataJson = obj?.get("form_data")
        // form_data is decoded as a whole ChatSnippetResponseData, so a form is described by the
        // same shape as a snippet.
        val formData = AtomicLibUtils.getGson()?.fromJson(formDataJson, ChatSnippetResponseData::class.java)

        val snippetResponseData = ChatSnippetResponseData()
        snippetResponseData.id = componentId
        snippetResponseData.layoutData = layoutData
        // A snippetType inside layout_config takes precedence over the top-level "type". For
        // example, type "x" with layout_config {snippetType:"chat_separator"} is treated as
        // "chat_separator". This must happen before snippetData is parsed, because the parsing is
        // keyed on the final type.
        if(snippetResponseData.layoutData?.snippetType != null){
            componentType = layoutData?.snippetType
        }
        snippetResponseData.type = componentType
        // parseSnippetData returns null both for types it does not know and for known types with
        // no body. In either case the inherited deserializeJson gets a try with the same type.
        snippetResponseData.snippetData = parseSnippetData(json?.asJsonObject, snippetResponseData.type)
            ?: deserializeJson(json?.asJsonObject, snippetResponseData.type)
        snippetResponseData.snippetConfig = snippetConfig
        snippetResponseData.loadMoreConfig = loadMoreConfig
        snippetResponseData.spacingConfig = spacingData
        snippetResponseData.bubbleConfig = bubbleData
        snippetResponseData.formData = formData
        // The raw text of form_data is also kept alongside the decoded form, letting it be read
        // again later. It stays null when form_data is absent.
        snippetResponseData.formDataRawJSON = formDataJson?.toString()



        return snippetResponseData
    }

    /**
     * Handles only "chat_separator", "chat_header_type_1" and "blank_canvas". It returns null for
     * anything else so that the caller falls back.
     */
    private fun parseSnippetData(jsonObject: JsonObject?, type: String?): Serializable? {
        val snippetType = when(type){
            "chat_separator" -> ZSeparatorWithTextData::class.java
            "chat_header_type_1" -> ChatHeaderData::class.java
            "blank_canvas" -> BlankCanvasData::class.java
            else -> null
        }
        // An unknown type returns before any JSON is touched.
        if(snippetType == null) return null
        // As with actions, the body comes from "data" or, failing that, from a key named after the
        // type. "data" wins when both exist.
        val element = jsonObject?.get("data") ?: jsonObject?.get(type)
        if(element == null) return null
        // This path uses the Gson from getProviders() rather than getGson() used by
        // deserializeSnippet. The result is null if either provider step yields null.
        return AtomicLibUtils.getProviders()?.getGson()?.fromJson(element, snippetType) as Serializable?
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SnippetResponseData? {
        return deserializeSnippet(json)
    }
}
