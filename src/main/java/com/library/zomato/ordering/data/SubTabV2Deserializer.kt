/*
 * Builds a SubTabV2 from a JSON object. Its "type" string is kept and is also passed, together
 * with the whole object, to the inherited deserializeJson, which produces the payload.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class SubTabV2Deserializer : GenericSnippetJsonDeserialiser<Any>() {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject: JsonObject? = json?.asJsonObject
        // This is null when json or its "type" key is absent.
        val snippetTypeElement = jsonObject?.get("type")
        return SubTabV2(
            subTabType = snippetTypeElement?.asString,
            data = deserializeJson(jsonObject, snippetTypeElement?.asString)
        )
    }
}
