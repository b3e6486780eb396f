/*
 * Wraps one media item whose concrete class is chosen from its JSON. The nested deserializer,
 * bound by @JsonAdapter, reads the media type and maps lottie, image, video or audio to a
 * TypeToken. It then parses the payload stored under the key named by that type. An unknown type
 * gives a Media with null content.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(Media.MediaDataJsonDeserializer::class)
class Media(
        @Expose @SerializedName("media_type")
        var mediaType: String? = null,
        val content: Any?
) : Serializable {

    /** The media payload (an image, video, lottie or audio data), under the name the carousels read it by. */
    val data: Any?
        get() = content

    companion object

    class MediaDataJsonDeserializer : JsonDeserializer<Media?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Media? {
            val jsonObject = json?.asJsonObject

            // media_type wins when it is present, and type is read only as a fallback. For
            // example, {"type":"image","image":{...}} still parses as an image.
            val typeJsonElement = jsonObject?.get("media_type") ?: jsonObject?.get("type")
            val typeString = AtomicLibUtils.providers?.getGson()?.fromJson(typeJsonElement, String::class.java)
            val typeEnum = typeString?.lowercase()
            // The media payload is stored under the key named by the type value
            val dataJson = jsonObject?.get(typeString ?: "")
            val classType: Type? = when (typeEnum) {
                "lottie" -> LottieMediaTypeToken().type
                "image" -> ImageMediaTypeToken().type
                "video" -> VideoMediaTypeToken().type
                "audio" -> AudioMediaTypeToken().type
                else -> null
            }
            var content: Any? = null
            if (classType != null) {
                // The result stays typed as Any, and a missing provider or Gson instance leaves it
                // null.
                content = AtomicLibUtils.providers?.getGson()?.fromJson<Any>(dataJson, classType)
            }
            return Media(typeString, content)
        }
    }
}
