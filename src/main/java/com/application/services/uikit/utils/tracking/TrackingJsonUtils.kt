package com.application.services.uikit.utils.tracking

import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.HashMap

/**
 * Tracking utils for JSON deserialisation and merging.
 */
object TrackingJsonUtils {
    /**
     * Lazy so that no Gson instance or reflected type is built until the first non-blank payload
     * is parsed.
     */
    private val gson: Lazy<Gson> = lazy { Gson() }
    private val hashMapType: Lazy<Type> = lazy { HashMapTypeToken().type }

    /**
     * Parses a JSON object string and puts all of its fields into the map.
     * Blank or null JSON is ignored; the passed JSON overrides any conflicting fields.
     */
    fun addJsonToMap(json: String?, map: HashMap<String, Any>) {
        val tempJson = json?.ifBlank { null } ?: return

        // Numbers arrive as Double from Gson, so a JSON 3 later becomes "3.0" when turned into a
        // string.
        val fromJson: HashMap<String, Any>? = gson.value.fromJson(tempJson, hashMapType.value)

        // A JSON null literal parses to null and leaves the map untouched.
        fromJson?.let { map.putAll(it) }
    }
}
