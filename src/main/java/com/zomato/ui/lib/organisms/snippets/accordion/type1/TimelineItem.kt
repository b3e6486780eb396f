/*
 * A timeline entry that pairs a type string with an untyped payload. @JsonAdapter makes Gson build
 * it through the nested deserializer. That deserializer reads "type", picks a model class from it,
 * and parses the value stored under a key equal to the type string.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(TimelineItem.TimelineItemDeserializer::class)
data class TimelineItem(

    @Expose
    @SerializedName("type")
    private var type: String? = null,

    val item: Any? = null

) : Serializable {

    companion object

     // Reads the "type" field and parses the object stored under that key with the matching model.
     class TimelineItemDeserializer : JsonDeserializer<TimelineItem> {
         override fun deserialize(
             element: JsonElement?,
             type: Type?,
             context: JsonDeserializationContext?
         ): TimelineItem {
             // asJsonObject throws if the element is not a JSON object.
             val jsonObject = element?.asJsonObject
             val jsonElement = jsonObject?.get("type")
             // If AtomicLibUtils.providers or its Gson is null, objectType is null and the item
             // has neither a type nor a payload.
             val objectType =
                 AtomicLibUtils.providers?.getGson()?.fromJson(jsonElement, String::class.java)
             // Matching ignores case, so "Button" selects ButtonData. The original casing is kept
             // in objectType and still used as the payload key.
             val typeToken = when (objectType?.lowercase()) {
                 "title" -> AccordionType1TextTypeToken().type
                 "button" -> object : TypeToken<ButtonData>() {}.type
                 "tag" -> object : TypeToken<ZTagData>() {}.type
                 else -> null
             }
             // The payload key is the type value itself, as in {"type":"tag","tag":{...}}. An
             // unknown type skips the lookup and yields item = null, but the type string is still
             // kept.
             val objectElement = typeToken?.let { jsonObject?.get(objectType) }
             return TimelineItem(objectType,
                 typeToken?.let {
                     AtomicLibUtils.providers?.getGson()?.fromJson<Any>(objectElement, it)
                 })
         }
     }
}
