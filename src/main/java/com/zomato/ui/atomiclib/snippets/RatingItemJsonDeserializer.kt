/*
 * Gson deserializer that builds a RatingSnippetItemData from a rating item JSON object. It reads
 * the string "type", picks a model class for that type, and parses the member whose key equals the
 * type name into that class. Parsing goes through the Gson from AtomicLibUtils.providers, not the
 * passed context. A missing or unknown type, or a missing provider or Gson, leaves the item data
 * null, but the type is still returned.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<RatingSnippetItemData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): RatingSnippetItemData {
        var itemData: Serializable? = null
        // asJsonObject throws if the element is not a JSON object; a null element leaves both type
        // and data null.
        val mainObject = json?.asJsonObject
        var type = mainObject?.get("type")?.asString
        val jsonObject = json?.asJsonObject
        type?.let { typename ->
            // The payload is stored under a key named after the type.
            val value = jsonObject?.get(typename)
            // solo_star and solo_star_v2 both map to StarRatingData; any other string yields null,
            // and parsing is skipped.
            val modelToDeserialize: Class<out Serializable>? =
                when (type) {
                    "stars" -> {
                        RatingData::class.java
                    }
                    "solo_star" -> {
                        StarRatingData::class.java
                    }
                    "solo_star_v2" -> {
                        StarRatingData::class.java
                    }
                    "block" -> {
                        BlockRatingItemData::class.java
                    }
                    "tag" -> {
                        TagSnippetData::class.java
                    }
                    "tag_v2" -> {
                        V2TagRatingData::class.java
                    }
                    "bar" -> {
                        BarRatingData::class.java
                    }
                    "text" -> {
                        TextRatingItemData::class.java
                    }
                    else -> {
                        null
                    }
                }
            modelToDeserialize?.let {
                // If no member is named by the type, value is null, Gson's fromJson returns null,
                // and itemData stays null.
                AtomicLibUtils.providers?.getGson()?.fromJson(value, it)?.let {
                    itemData = it
                }
            }
        }
        return RatingSnippetItemData(type, itemData)
    }
}
