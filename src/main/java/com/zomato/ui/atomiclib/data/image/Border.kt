package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A border as the API sends it: stroke width and corner radius in dp, and its colours (a single
 * colour, or the stops of a gradient stroke).
 */
data class Border(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null,
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("type") val type: BorderType? = null,
    @Expose @SerializedName("config") val config: Config? = null,
) : Serializable {

    /** The corner radius (radius) under the name the snippet views read it by. */
    val cornerRadius: Float?
        get() = radius

    /** The stroke width (width) under the name the snippet views read it by. */
    val strokeWidth: Float?
        get() = width

    /**
     * The sides that get a border; null sides follow the whole border.
     */
    data class Config(
        @Expose @SerializedName("top") val top: Boolean? = null,
        @Expose @SerializedName("bottom") val bottom: Boolean? = null,
        @Expose @SerializedName("left") val left: Boolean? = null,
        @Expose @SerializedName("right") val right: Boolean? = null,
    ) : Serializable

    /**
     * The style of the border: its type ("dashed", else a solid border) and the type's payload
     * (DashedBorderData for "dashed"). As with ContainerAnimationData, the payload stands under
     * the key named by the type.
     */
    @JsonAdapter(BorderType.BorderTypeJsonDeserializer::class)
    data class BorderType(
        @Expose @SerializedName("type") val type: String? = null,
        val data: Any? = null,
    ) : Serializable {

        /** Reads the type, then parses the payload under the key named by the type into its class. */
        class BorderTypeJsonDeserializer : JsonDeserializer<Any?> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): Any? {
                val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
                val type = jsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                val payloadClass: Class<*>? = when (type) {
                    "dashed" -> DashedBorderData::class.java
                    else -> null
                }
                val data = payloadClass?.let { cls ->
                    jsonObject.get(type)?.let { AtomicLibUtils.providers?.getGson()?.fromJson(it, cls) }
                }
                return BorderType(type, data)
            }
        }
    }
}
