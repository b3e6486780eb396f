/*
 * Turns a JSON object carrying a "type" string into PageCustomData. The type picks a target class,
 * the payload is found in the object and parsed with the Gson from AtomicLibUtils. Only "search"
 * maps to a class, SearchData. Any other type, or a missing provider or Gson, gives PageCustomData
 * with that type and null pageData.
 */
package com.zomato.android.zcommons.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class PageDataJsonDeserializer : JsonDeserializer<PageCustomData> {

    companion object {}

    override fun deserialize(element: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PageCustomData {
        val o = element?.asJsonObject
        val pType = o?.get("type")
        val pageTypeString = pType?.asString
        val rootObject = element?.asJsonObject
        pageTypeString?.let { ptype ->
            var type: Type? = null
            // Unmatched types leave type null, so the payload is never parsed. A new page type
            // needs its own branch here.
            when(ptype) {
                "search" -> {
                    type = object: TypeToken<SearchData>() {}.type
                }
            }
            // Payload is keyed by the page type, falling back to "data" and then "content"
            val json = if(rootObject?.has(ptype) == true)
                rootObject.get(ptype)
            else if(rootObject?.has("data") == true)
                rootObject.get("data")
            else
                rootObject?.get("content")

            val pageData = type?.let {
                AtomicLibUtils.getProviders()?.getGson()?.fromJson<Any>(json, it)
            }
            return PageCustomData(pageTypeString, pageData)
        }
        // Reached when "type" is absent or the element is null, giving a PageCustomData whose type
        // and data are both null.
        return PageCustomData(pageTypeString)
    }
}
