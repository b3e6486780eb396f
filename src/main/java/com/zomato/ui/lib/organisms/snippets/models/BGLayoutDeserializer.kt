/*
 * Turns a background-layout JSON object into a BGLayoutModel. It reads width_factor and maps the
 * type string, ignoring case, to one of six data classes. It then parses that class from the
 * object under the type's own key, or from "data" when that key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class BGLayoutDeserializer : JsonDeserializer<BGLayoutModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): BGLayoutModel {
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")
        // A missing width_factor becomes 0f, not null, so every model built here carries a width.
        val widthFactor = jsonObject?.get("width_factor")?.asFloat ?: 0.toFloat()

        val typeStr = type?.asString
        // With no object or no type, the model holds only the width and no layout data.
        if (jsonObject == null || typeStr == null) return BGLayoutModel(widthFactor, null)
        val modelClass: Class<out HeaderFooterUtilsData>? =
            when (typeStr.lowercase()) {
                "bg_layout_type_1" -> BGLayoutType1Data::class.java
                "bg_layout_type_2" -> BGLayoutType2Data::class.java
                "bg_layout_type_3" -> BGLayoutType3Data::class.java
                "bg_layout_type_4" -> BGLayoutType4Data::class.java
                "bg_layout_type_5" -> BGLayoutType5Data::class.java
                "bg_layout_type_6" -> BGLayoutType6Data::class.java
                else -> null
            }
        // Unknown types give null data rather than an error; for known types the payload key is
        // the type string exactly as sent, not lowercased.
        val data =
            if (modelClass != null) {
                // The payload sits under the key named by the type, otherwise under "data"
                val typeObject = jsonObject.getAsJsonObject(typeStr)
                if (typeObject != null) {
                    // If AtomicLibUtils has no providers or no Gson, the data stays null.
                    AtomicLibUtils.providers?.getGson()?.fromJson(typeObject, modelClass)
                } else {
                    AtomicLibUtils.providers?.getGson()?.fromJson(jsonObject.getAsJsonObject("data"), modelClass)
                }
            } else {
                null
            }

        return BGLayoutModel(widthFactor, data)
    }
}
