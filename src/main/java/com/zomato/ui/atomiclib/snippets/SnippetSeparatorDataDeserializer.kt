/*
 * Turns separator JSON into a SnippetConfigSeparator, or null when there is no "type" key. Each
 * field is parsed separately with the shared Gson from AtomicLibUtils, and the type string decides
 * whether a typed payload is read. Only the triangle type maps to a payload class (TriangleData);
 * every other type leaves data null.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class SnippetSeparatorDataDeserializer : JsonDeserializer<Any?> {

    /**
     * Taken once per deserializer instance; if no provider or Gson is set, every gson?.fromJson
     * below yields null and only the type string survives.
     */
    private val gson: Gson? = AtomicLibUtils.providers?.getGson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetConfigSeparator? {
        if (json != null) {
            val jsonObject = json.asJsonObject
            var type: String? = null
            jsonObject["type"]?.let {
                // The type may be a plain string or an object holding its own "type", e.g.
                // {"type":{"type":"triangle"}} and {"type":"triangle"} both give "triangle".
                type = if (it is JsonObject) it.asJsonObject["type"].asString else it.asString

                val colorData = gson?.fromJson(jsonObject["color"], ColorData::class.java)
                var triangleData =
                    gson?.fromJson(jsonObject["type_triangle"], TriangleData::class.java)

                // "type_triangle" wins over "triangle"; Gson returns null for a missing key, which
                // triggers this fallback.
                if (triangleData == null) {
                    triangleData = gson?.fromJson(jsonObject["triangle"], TriangleData::class.java)
                }
                val bgColor = gson?.fromJson(jsonObject["bg_color"], ColorData::class.java)
                val gradient = gson?.fromJson(jsonObject["gradient"], GradientColorData::class.java)
                val title = gson?.fromJson(jsonObject["title"], TextData2::class.java)
                val id = gson?.fromJson(jsonObject["id"], String::class.java)
                val shouldAnimate = gson?.fromJson(
                    jsonObject["should_animate"],
                    Boolean::class.javaPrimitiveType
                )
                // Lowercasing only affects this match; the key lookups below keep the original
                // case.
                val typeValue = when (type?.lowercase()) {
                    SnippetConfigSeparatorType.TYPE_TRIANGLE -> {
                        TriangleData::class.java
                    }

                    else -> null
                }

                var data: Any? = null

                typeValue?.let {
                    // Payload is read from the key named after the type, then "data", then "type_<type>"
                    val typeRes = "type_$type"
                    // For type "Triangle" the keys tried are "Triangle", "data", then
                    // "type_Triangle"; the "triangle" key can therefore feed both triangleData and
                    // data.
                    val dataObject =
                        if (jsonObject.get(type) != null) jsonObject.get(type) else jsonObject.get(
                            "data"
                        )
                            ?: jsonObject.get(typeRes)
                    data = gson?.fromJson(dataObject, typeValue)
                }
                // The nested type object carries only the type string, and animationConfig is not
                // read here.
                return SnippetConfigSeparator(
                    snippetConfigSeparatorType = SnippetConfigSeparatorType(type),
                    data = data,
                    colorData = colorData,
                    triangleData = triangleData,
                    bgColor = bgColor,
                    gradient = gradient,
                    title = title,
                    id = id,
                    shouldAnimate = shouldAnimate
                )
            }

        }
        // Reached when json is null or has no "type" key.
        return null
    }
}
