/*
 * Builds a TabFloatingViewData from one JSON object. The id and type are read as strings, and
 * config is parsed with the app-scoped Gson. The payload is read from the key named by the type,
 * with its class picked from the type string and parsed by the providers' Gson.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type
import kotlin.jvm.internal.AppGlobals

class TabFloatingViewJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        // A null json gives a result with every field null, and a non-object element makes
        // asJsonObject throw.
        val jsonObject = json?.asJsonObject
        val idElement = jsonObject?.get("id")
        val typeElement = jsonObject?.get("type")
        // A missing "config" key gives a null config, because Gson returns null for a null
        // element.
        val configElement =
            BaseGsonParser.getGson(NetworkScope.APP, AppGlobals.commons.getSessionId())
                .fromJson(jsonObject?.get("config"), Config::class.java)

        return TabFloatingViewData(
            floatingViewId = idElement?.asString,
            floatingViewType = typeElement?.asString,
            // The payload sits under the key named by "type"
            floatingViewData = typeElement?.asString?.let {
                // For {"type":"toggle","toggle":{...}}, the "toggle" object becomes ToggleData. An
                // unknown type, a missing payload key or null providers leaves floatingViewData
                // null.
                json?.asJsonObject.let { jsonObject ->
                    val responseTypeClass = when (it) {
                        "pip" -> MediaOverlay::class.java
                        "toggle" -> ToggleData::class.java
                        "button" -> ButtonData::class.java
                        "image" -> ImageData2::class.java
                        "floating_view_type_1" -> FloatingViewType1Data::class.java
                        else -> null
                    }
                    responseTypeClass?.let { clazz ->
                        AtomicLibUtils.providers?.getGson()?.fromJson(jsonObject?.get(it), clazz)
                    }
                }
            },
            config = configElement
        )
    }
}
