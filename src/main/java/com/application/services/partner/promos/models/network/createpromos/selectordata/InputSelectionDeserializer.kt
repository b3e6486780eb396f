/*
 * Builds an InputSelectorData from JSON by hand, and Gson reaches it through the JsonAdapter
 * annotation on that class. It reads title and type separately, so a bad value for one does not
 * stop the other. It then fills data with a parsed InputSelectorMenuData only when the type is
 * "menu_data". A parse failure there is logged to analytics and leaves data null instead of
 * failing the whole object.
 */
package com.application.services.partner.promos.models.network.createpromos.selectordata

import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.utils.AppUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InputSelectionDeserializer: JsonDeserializer<Any> {
    override fun deserialize(
        element: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): Any {

        val jsonObject = element?.asJsonObject

        // If title cannot be read as a string, it becomes null.
        val title = try {
            AppUtils.gson.fromJson(jsonObject?.get("title"), String::class.java)
        } catch (e: Exception) {
            null
        }

        // If type cannot be read as a string, it falls back to an empty string, so it matches no
        // known type below.
        val inputType = try {
            AppUtils.gson.fromJson(jsonObject?.get("type"), String::class.java)
        } catch (e: Exception) {
            ""
        }

        val parsedData = InputSelectorData(
            title,
            inputType
        )

        try {
            if (inputType == "menu_data") {
                // The token supplies the generic Type that Gson needs to build an
                // InputSelectorMenuData for the Any? target.
                val typeData = InputSelectorMenuDataToken()
                parsedData.data = AppUtils.gson
                    .fromJson<Any?>(jsonObject?.get("data"), typeData.type)
            }
        } catch (e: Exception) {
            // The event carries inputType, and the returned object still has its title and type.
            AnalyticsLogger.logEvent("snippet_parser_exception", inputType, 6)
        }

        return parsedData
    }
}
