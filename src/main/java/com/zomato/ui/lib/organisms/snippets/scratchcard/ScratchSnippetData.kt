/*
 * Models a scratch-card snippet as a type string plus a payload. Gson builds it through the custom
 * deserializer named in JsonAdapter, which uses the type string to choose the payload's class. It
 * then parses the payload found under the key whose name equals that type string.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(ScratchSnippetData.ScratchSnippetJsonDeserializer::class)
data class ScratchSnippetData(
    @Expose
    @SerializedName("snippet_type")
    val snippetType: String? = null,

    @Expose
    @SerializedName("data")
    val snippetData: Any? = null,

) : Serializable {

    companion object

    class ScratchSnippetJsonDeserializer : JsonDeserializer<ScratchSnippetData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ScratchSnippetData {
            // A missing json leaves every lookup null, so the result is ScratchSnippetData(null,
            // null).
            val jsonObject = json?.asJsonObject
            var snippetData: Any? = null
            val snippetTypeElement = jsonObject?.get("snippet_type")
            val snippetType = snippetTypeElement?.asString
            val snippetTypeString = snippetTypeElement?.asString
            // The match ignores case, but the payload lookup uses the original-case string. For
            // example, "V2_IMAGE_TEXT_SNIPPET_TYPE_40" selects the type-40 token and reads the key
            // "V2_IMAGE_TEXT_SNIPPET_TYPE_40".
            val type = when (snippetTypeString?.lowercase()) {
                "v2_image_text_snippet_type_40" -> ImageTextSnippetType40TypeToken().type
                "v2_image_text_snippet_type_74" -> ImageTextSnippetType74TypeToken().type
                else -> null
            }

            // snippetData stays null for an unrecognised type, an absent payload key, or when no
            // Gson provider is available.
            type?.let { snippetType ->
                snippetData = jsonObject?.get(snippetTypeString)?.let { json ->

                    AtomicLibUtils.providers?.getGson()?.fromJson<Any>(json, snippetType as Type)

                }

            }
            // snippetType is returned exactly as read, without lowercasing.
            return ScratchSnippetData(snippetType, snippetData)
        }

    }

}
