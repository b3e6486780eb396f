/*
 * Turns a JSON object into APIData by reading its "type" string, matching it case-insensitively
 * against two known API kinds, and parsing the payload with that kind's TypeToken. Both parses use
 * the app-scoped parser for the current session.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import kotlin.jvm.internal.AppGlobals
import java.lang.reflect.Type

class APIDataDeserialiser : JsonDeserializer<Any> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        val obj = element?.asJsonObject
        val typeElement = obj?.get("type")
        var typeObject: Any? = null
        val apiType = BaseGsonParser.getGsonParser(NetworkScope.APP, AppGlobals.commons.getSessionId())?.fromJson(typeElement, String::class.java)
        // Only these two values, in any letter case, select a target type; any other or null type
        // leaves data null, while APIData still keeps the type as read.
        val apiTypeToken = when (apiType?.lowercase()) {
            "autosuggestion_api" -> AutoSuggestionTypeToken().type
            "blank_state_api" -> BlankStateTypeToken().type
            else -> null
        }
        apiTypeToken?.let {
            // The payload is stored under the key named by the original (not lower-cased) type
            val dataElement = obj?.get(apiType)
            typeObject = BaseGsonParser.getGsonParser(NetworkScope.APP, AppGlobals.commons.getSessionId())?.fromJson<Any>(dataElement, it)
        }
        return APIData(apiType, typeObject)
    }
}
