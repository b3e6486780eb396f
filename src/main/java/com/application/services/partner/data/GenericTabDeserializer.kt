/*
 * Gson builds GenericBottomTabData from a tab JSON object by reading tab_type first. For
 * "tab_config_v2", the nested object stored under that same key is parsed with TabConfigTypeToken.
 * Every other type keeps the whole JSON object as data. A parse failure is logged and the object
 * is still returned, with data null.
 */
package com.application.services.partner.data

import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.utils.AppUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class GenericTabDeserializer : JsonDeserializer<GenericBottomTabData> {
    final override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GenericBottomTabData {
        val jsonObject = json?.asJsonObject
        // A null json or a missing tab_type gives type null, which falls to the else branch.
        val type = jsonObject?.get("tab_type")?.let {
            AppUtils.gson.fromJson(it, String::class.java)
        }
        val response = GenericBottomTabData(type)
        try {
            val data = when (type) {
                // Only the v2 tab config is parsed into a typed model; other tabs keep the raw JSON object
                "tab_config_v2" -> {
                    // The key equals the type value, so
                    // {"tab_type":"tab_config_v2","tab_config_v2":{...}} parses the inner object.
                    AppUtils.gson.fromJson<Any>(
                        jsonObject?.get(type),
                        TabConfigTypeToken().type
                    )
                }
                else -> {
                    jsonObject
                }
            }
            response.data = data
        } catch (e: Exception) {
            // The exception is swallowed here, so callers receive data null rather than an error.
            AnalyticsLogger.logEvent("tabs_parser_exception", type, 6)
        }

        return response
    }
}
