/*
 * Gson deserializer that reads the "type" string from a JSON object and wraps it, together with
 * the data deserializeJson builds for that type, in a PullToRefreshModel.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class PullToRefreshDeserializer : GenericSnippetJsonDeserialiser<Any>() {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // asJsonObject throws for JSON that is not an object; a null json leaves both jsonObject
        // and type null.
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")
        return PullToRefreshModel(type?.asString, deserializeJson(jsonObject, type?.asString))
    }
}
