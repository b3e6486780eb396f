/*
 * Models a container animation as a type name, a shared config and a payload whose class depends
 * on the type. Gson parsing goes through the nested deserializer, which reads "type", parses
 * "config" as ContainerAnimationConfig, then looks up the payload under a key equal to the type
 * string. Parsing relies on AtomicLibUtils.providers supplying a Gson instance; without one, type,
 * config and payload all come back null or unparsed.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData

/**
 * Routes Gson parsing of this class through the nested deserializer instead of field reflection.
 */
@JsonAdapter(ContainerAnimationData.ContainerAnimationJsonDeserializer::class)
data class ContainerAnimationData(
    @Expose
    @SerializedName("type")
    val containerAnimationType:String?=null,
    @Expose
    @SerializedName("config")
    val containerAnimationConfig:ContainerAnimationConfig?=null,
    val containerAnimationData:Any?=null
):Serializable{
    companion object

    /** The animation's type, the same value as [containerAnimationType]. */
    val type: String?
        get() = containerAnimationType

    /** The same value as [containerAnimationConfig]. */
    val config: ContainerAnimationConfig?
        get() = containerAnimationConfig

    /** The type's payload, the same value as [containerAnimationData]. */
    val data: Any?
        get() = containerAnimationData

    class ContainerAnimationJsonDeserializer: JsonDeserializer<Any?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any? {
            // asJsonObject throws IllegalStateException for a non-object element, and this method
            // does not catch it.
            val data = json?.asJsonObject
            val typeElement = data?.get("type")
            // Null if providers or its Gson is null, or if "type" is missing.
            val nestedAnimationType = AtomicLibUtils.providers?.getGson()?.fromJson(typeElement,
                String::class.java)
            val config = AtomicLibUtils.providers?.getGson()?.fromJson(data?.get("config"), ContainerAnimationConfig::class.java)
            var containerAnimationData:Any?=null
            // Falls back to the element's JSON text, so a missing "type" key yields the string
            // "null" and a quoted type keeps its quotes.
            val finalNestedAnimationType = nestedAnimationType ?: typeElement.toString()
            // Matching is case-insensitive, but the payload lookup below uses the type as written:
            // "Shimmer" selects ShimmerData and reads the key "Shimmer".
            val type: Type? = when(finalNestedAnimationType.lowercase()){
                "left_to_right_text_animation"-> object : TypeToken<ToggleTextAnimationData>(){}.type
                "shimmer"-> object : TypeToken<ShimmerData>() {}.type
                "color_switch"-> object: TypeToken<ColorSwitchData>(){}.type
                else -> null
            }
            // Unrecognised types skip payload parsing, leaving the data null.
            type?.let {
                // The animation payload is stored under the key named by the animation type
                data?.get(finalNestedAnimationType)?.let { element ->
                    containerAnimationData = AtomicLibUtils.providers?.getGson()?.fromJson(element, it)
                }
            }
            // The type string is kept even when it matched no known payload class.
            return ContainerAnimationData(finalNestedAnimationType,config,containerAnimationData)
        }
    }
}
