/*
 * Turns a snippet JSON object into SnippetData by first finding its type and then having
 * SnippetDataParser parse the payload for that type. The type comes from the top-level "type"
 * field, or from the layout config's snippetType when that field is null or blank.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class SnippetDeserializer : JsonDeserializer<SnippetData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetData {

        val jsonObject = json?.asJsonObject

        var type: String? = AppUtils2.getGson().fromJson(jsonObject?.get("type"), String::class.java)

        // Fall back to the snippet type declared in the layout config
        if (type.isNullOrBlank()) {
            type = AppUtils2.getGson()
                .fromJson(jsonObject?.get("layout_config"), SnippetLayoutConfigData::class.java)?.snippetType
        }

        // The whole object is handed to the parser, not only its data field.
        val payload = SnippetDataParser.parseSnippetData(
                dataElement = jsonObject,
                snippetType = type
        )

        // Only the type and the parsed payload are set, and layout_config is not copied into the
        // result.
        return SnippetData(
                type = type
        ).apply { this.data = payload }
    }

}
