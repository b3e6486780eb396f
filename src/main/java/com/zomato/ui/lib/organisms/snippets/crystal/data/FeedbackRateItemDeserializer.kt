/*
 * Turns one JSON object into a FeedbackRateItem: it reads type, post_key and tracking_data, then
 * parses the payload under the key named by type into the matching class. All parsing uses the
 * Gson from AtomicLibUtils.providers, not the supplied context.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import java.lang.reflect.Type

class FeedbackRateItemDeserializer : JsonDeserializer<FeedbackRateItem> {
    /**
     * A null element yields an item with every field null; an element that is not a JSON object
     * makes asJsonObject throw.
     */
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): FeedbackRateItem {
        val jsonObject = element?.asJsonObject
        val type1Element = jsonObject?.get("type")
        val postKeyElement = jsonObject?.get("post_key")
        val trackingDataElement = jsonObject?.get("tracking_data")
        val trackingDataListType = TrackingDataListType().type

        val type1 = type1Element?.asString
        val dataElement = element?.asJsonObject

        // The payload is stored under a key named after the item's type
        val data = when (type1Element?.asString) {

            "tag" -> {
                // For example {"type":"tag","tag":{...}} parses the inner object as
                // TagSnippetData; when providers is null, data is null for every type.
                AtomicLibUtils.providers?.getGson()?.fromJson(dataElement?.get(type1), TagSnippetData::class.java)
            }

            "tag_v2" -> {
                AtomicLibUtils.providers?.getGson()?.fromJson(dataElement?.get(type1), V2TagRatingData::class.java)
            }

            "emoji" -> {
                AtomicLibUtils.providers?.getGson()?.fromJson(dataElement?.get(type1), EmojiData::class.java)
            }

            "image" -> {
                AtomicLibUtils.providers?.getGson()?.fromJson(dataElement?.get(type1), FeedbackImageItem::class.java)
            }


            else -> null
        }
        val postKey = postKeyElement?.asString
        val feedbackRateItem = FeedbackRateItem(type1, data, postKey)
        // Set after construction because trackingDataList is inherited from BaseTrackingData; a
        // missing tracking_data key passes null and leaves the list null.
        feedbackRateItem.trackingDataList = AtomicLibUtils.providers?.getGson()?.fromJson(
            trackingDataElement,
            trackingDataListType
        )

        return feedbackRateItem
    }
}
