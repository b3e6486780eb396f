/*
 * Parses a horizontal snippet whose JSON names its own type. @JsonAdapter sends Gson to the nested
 * deserializer. That deserializer reads the type string, picks a concrete snippet TypeToken for it
 * and parses the payload stored under the key equal to that string.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(HorizontalHybridData.HorizontalHybridDataJsonDeserializer::class)
class HorizontalHybridData(
        @Expose @SerializedName("type") private var type: String? = null,
        val data: SnippetItem?
) : Serializable {
    companion object

    class HorizontalHybridDataJsonDeserializer : JsonDeserializer<HorizontalHybridData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): HorizontalHybridData? {
            val jsonObject = json?.asJsonObject
            val typeJsonElement = jsonObject?.get("type")
            // Parsing uses the Gson instance from AtomicLibUtils.providers, not the passed
            // context. If providers is null, the type string, and with it the data, stays null.
            val typeString = AtomicLibUtils.providers?.getGson()?.fromJson(typeJsonElement, String::class.java)
            // Matching ignores case, but the payload key uses the type exactly as sent. For
            // example, the type V3_IMAGE_TEXT_SNIPPET_TYPE_12 selects ImageTextType12TypeToken and
            // reads the object under the key V3_IMAGE_TEXT_SNIPPET_TYPE_12.
            val typeEnum = typeString?.lowercase()
            // The snippet payload is stored under the key named by the type value
            val dataJson = jsonObject?.get(typeString ?: "")
            val classType: Type? = when (typeEnum) {
                "v3_image_text_snippet_type_12" -> ImageTextType12TypeToken().type
                "v3_image_text_snippet_type_51" -> ImageTextType51TypeToken().type
                "v3_image_text_snippet_type_54" -> ImageTextType54TypeToken().type
                "v3_image_text_snippet_type_57" -> ImageTextType57TypeToken().type
                "v3_image_text_snippet_type_32" -> ImageTextType32TypeToken().type
                "v3_image_text_snippet_type_33" -> ImageTextType33TypeToken().type
                "v3_image_text_snippet_type_45" -> ImageTextType45TypeToken().type
                "v2_image_text_snippet_type_69" -> ImageTextType69TypeToken().type
                "v2_image_text_snippet_type_70" -> ImageTextType70TypeToken().type
                "v2_image_text_snippet_type_78" -> ImageTextType78TypeToken().type
                else -> null
            }
            var data: SnippetItem? = null
            if (classType != null) {
                // The parsed value is cast to SnippetItem?, so each listed token must describe a
                // SnippetItem type for the cast to succeed.
                data = AtomicLibUtils.providers?.getGson()?.fromJson<Any>(dataJson, classType) as SnippetItem?
            }
            // An unknown or missing type still produces an object, which carries the raw type
            // string and null data.
            return HorizontalHybridData(typeString, data)
        }
    }
}
