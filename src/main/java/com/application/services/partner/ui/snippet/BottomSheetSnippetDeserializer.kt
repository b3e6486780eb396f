/*
 * Gson deserializer that builds a BottomSheetSnippet from a JSON object. It reads the type,
 * layout_config and two known child payloads, then hands the object and the resolved type to
 * SnippetDataParser for type-specific extra data.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.clickaction.BottomSheetSnippet
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BottomSheetSnippetDeserializer : JsonDeserializer<BottomSheetSnippet> {
    override fun deserialize(
        j: JsonElement?,
        t: Type?,
        c: JsonDeserializationContext?
    ): BottomSheetSnippet {
        // A null element leaves every value null, while a non-object element makes asJsonObject
        // throw.
        val jsonObject = j?.asJsonObject
        var type = j?.asJsonObject?.get("type")?.let { AppUtils2.gson.fromJson<String>(it, String::class.java) }
        val layoutConfig = j?.asJsonObject?.get("layout_config")?.let { AppUtils2.gson.fromJson<SnippetLayoutConfigData>(it,
            SnippetLayoutConfigData::class.java) }
        // Gson returns null for a missing key here, so an absent payload gives a null field rather
        // than an error.
        val data1 = AppUtils2.gson.fromJson(jsonObject?.get("radio_snippet_type_1"),
            RadioSnippetType1::class.java)
        val data2 = AppUtils2.gson.fromJson(jsonObject?.get("multi_line_text_snippet_type_2"),
            MultiLineTextSnippetType2Data::class.java)

        // A missing or blank type falls back to layout_config's snippetType; for example, a type
        // of "" with a snippetType of "x" gives "x".
        if (type.isNullOrBlank()) {
            type = layoutConfig?.snippetType
        }

        val bottomSheetSnippet = BottomSheetSnippet(
            snippetType = type,
            layoutConfig = layoutConfig,
            radioSnippetType1 = data1,
            multiLineTextItems = data2,
        )
        // Uses the resolved type, so the layout_config fallback also decides how extraData is
        // parsed.
        bottomSheetSnippet.extraData = SnippetDataParser.parseSnippetData(jsonObject, type)
        return bottomSheetSnippet
    }
}
