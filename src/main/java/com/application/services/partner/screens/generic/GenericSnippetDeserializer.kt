/*
 * Gson deserializer that builds GenericSnippetData in two steps. It first parses the layout_config
 * member with the app's Gson into SnippetLayoutConfigData. It then uses that config's snippetType
 * as the key that tells SnippetDataParser how to parse the payload from the same JSON object.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetDataParser
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GenericSnippetDeserializer : JsonDeserializer<GenericSnippetData> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): GenericSnippetData {
        // A null element gives a null object here. The layout_config lookup is then skipped,
        // fromJson receives null and returns null, and the parser is called with a null key.
        val jsonObject = json?.asJsonObject
        val layoutConfig = AppUtils2.getGson().fromJson(jsonObject?.get("layout_config"), SnippetLayoutConfigData::class.java)
        val key = layoutConfig?.snippetType

        // The payload is set after construction, so the parsed result is attached to the data
        // object that holds the layout config.
        return GenericSnippetData(layoutConfig).apply {
            payload = SnippetDataParser.parseSnippetData(jsonObject, key)
        }
    }
}
