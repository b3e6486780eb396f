/*
 * Parses a themed config whose payload class is chosen at parse time. The custom deserializer
 * reads component_type and theme, maps the type to a gradient, image or animation class, and
 * parses only that payload into themedData. themedData has no serialized name; it is set by the
 * deserializer, not by field mapping.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(value = ThemedConfigData.ThemedConfigJsonDeserializer::class)
data class ThemedConfigData(
    @SerializedName("theme") @Expose val theme: String? = null,
    @SerializedName("component_type") @Expose private val type: String? = null,
    val themedData: Any? = null,
) : Serializable {

    companion object

    class ThemedConfigJsonDeserializer : JsonDeserializer<ThemedConfigData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ThemedConfigData {
            // A null json gives an instance with every field null. asJsonObject and asString throw
            // when the element is of another JSON kind.
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get("component_type")?.asString
            val theme = jsonObject?.get("theme")?.asString
            // The payload sits under the member named by component_type
            val themedDataType = when (type) {
                "gradient" -> object : TypeToken<GradientColorData>() {}.type
                "image" -> object : TypeToken<ImageData2>() {}.type
                "animation" -> object : TypeToken<AnimationData>() {}.type
                else -> null
            }
            val themedData = if (themedDataType != null) {
                val themedDataJsonElement = jsonObject?.get(type)
                // Parsing uses the shared Gson from AtomicLibUtils.providers. If providers, its
                // Gson or the member is missing, themedData stays null. For example,
                // component_type "image" with an "image" object yields an ImageData2.
                themedDataJsonElement?.let { AtomicLibUtils.providers?.getGson()?.fromJson<Any>(it, themedDataType) }
            } else {
                null
            }
            // An unknown type such as "video" keeps both strings but has no payload.
            return ThemedConfigData(theme = theme, type = type, themedData = themedData)
        }
    }
}
