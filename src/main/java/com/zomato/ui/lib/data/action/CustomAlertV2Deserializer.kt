/*
 * Reads the "type" field of a JSON object and wraps it in CustomAlertV2ActionData, together with a
 * payload that getTypedData parses from the field whose key equals that type value.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class CustomAlertV2Deserializer : JsonDeserializer<Any> {
    private val typeKey = "type"
    override fun deserialize(
            el: JsonElement?,
            t: Type?,
            cxt: JsonDeserializationContext?
    ): Any? {
        val jo = el?.asJsonObject
        val typeString = jo?.get(typeKey)?.asString

        // A missing "type" returns null rather than an alert with empty data.
        return if (typeString == null) null else CustomAlertV2ActionData(typeString, getTypedData(typeString, jo))
    }

    private fun getTypedData(typeString: String, jo: JsonObject?): Any? {
        val type = com.facebook.internal.security.SharedAppState.uiInitProvider?.resolveType(typeString, null)
        // For {"type":"sheet","sheet":{...}} this picks the "sheet" object as the payload.
        val jsonElement = jo?.get(typeString)
        // An unresolved type gives null data, but deserialize still builds the wrapper with the
        // type string.
        return if (type == null) null else AtomicLibUtils.providers?.getGson()?.fromJson(jsonElement, type)
    }
}
