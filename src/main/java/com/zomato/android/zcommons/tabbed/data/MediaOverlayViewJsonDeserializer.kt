/*
 * Turns one JSON object into a MediaOverlay. The fixed parts (expanded and collapsed data, three
 * buttons and the tracking list) are parsed with the app-scoped Gson from BaseGsonParser. The
 * payload whose key is named by "type" is parsed with the Gson from AtomicLibUtils providers.
 * Tracking data is set on the overlay after it is constructed, not passed to the constructor.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.home.data.CollapsedData
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.home.data.MediaOverlayExpandedData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.TrackingDataListTypeToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.data.media.Media
import java.lang.reflect.Type
import kotlin.jvm.internal.AppGlobals

class MediaOverlayViewJsonDeserializer : JsonDeserializer<Any> {

    /**
     * A null json gives a MediaOverlay whose fields are all null, and a non-object element makes
     * asJsonObject throw. A missing key hands null to gson.fromJson, which returns null, so each
     * absent part stays null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject

        var deserializedObject: Any? = null
        val gson = BaseGsonParser
            .getGson(NetworkScope.APP, AppGlobals.commons.getSessionId())
        val idElement = jsonObject?.get("id")
        val typeElement = jsonObject?.get("type")

        val expandedData = gson.fromJson(jsonObject?.get("expanded_data"), MediaOverlayExpandedData::class.java)
        val collapsedData = gson.fromJson(jsonObject?.get("collapsed_data"), CollapsedData::class.java)
        val expandButton = gson.fromJson(jsonObject?.get("expand_button"), ButtonData::class.java)
        val muteButton = gson.fromJson(jsonObject?.get("mute_button"), ButtonData::class.java)
        val dismissButton = gson.fromJson(jsonObject?.get("dismiss_button"), ButtonData::class.java)
        // Parsed with the list type token. The as? cast leaves the list null when the parsed value
        // is not a List.
        val trackingDataList = gson.fromJson<Any>(jsonObject?.get("tracking_data"), TrackingDataListTypeToken().type) as? List<TrackingData>
        val data = MediaOverlay(
            id = idElement?.asString,
            type = typeElement?.asString,
            // The payload sits under the key named by "type"
            queryData = typeElement?.asString?.let {
                // Only "media" maps to a class. For {"type":"media","media":{...}}, the "media"
                // object becomes a Media. Any other type, a missing "media" key or null providers
                // gives null queryData.
                json?.asJsonObject.let { jsonObject ->
                    val responseTypeClass = when (it) {
                        "media" -> Media::class.java
                        else -> null
                    }
                    responseTypeClass?.let { clazz ->
                        AtomicLibUtils.providers?.getGson()?.fromJson(jsonObject?.get(it), clazz)
                    }
                }
            },
            collapsedData = collapsedData,
            expandedData = expandedData,
            expandButton = expandButton,
            dismissButton = dismissButton,
            muteButton = muteButton
        )
        // Assigned after construction, so this value replaces whatever trackingDataList held once
        // the constructor finished.
        data.trackingDataList = trackingDataList

        deserializedObject = data
        return deserializedObject
    }
}
