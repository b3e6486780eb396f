package com.application.services.partner.utils

import com.application.services.partner.MerchantApp
import com.google.gson.Gson

/** The app-wide Gson, for the screens that reach it through JsonUtils. */
object JsonUtils {
    @JvmStatic
    fun getGson(): Gson = MerchantApp.gson

    /** The JSON object in json as a map; an empty map for null, blank or malformed text. */
    @JvmStatic
    fun fromJson(json: String?): Map<String, Any?> {
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            MerchantApp.gson.fromJson<Map<String, Any?>>(
                json,
                object : com.google.gson.reflect.TypeToken<Map<String, Any?>>() {}.type
            ) ?: emptyMap()
        } catch (e: com.google.gson.JsonParseException) {
            emptyMap()
        }
    }
}
