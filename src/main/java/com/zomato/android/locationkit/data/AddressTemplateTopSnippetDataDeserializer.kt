/*
 * Builds AddressTemplateTopSnippetData from the id, the type and a payload read under the key
 * named by the type.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class AddressTemplateTopSnippetDataDeserializer: JsonDeserializer<Any> {
    companion object {
        /**
         * The only type value with a payload class; for it the payload sits under a key of the
         * same name.
         */
        const val FORM_FIELD_TYPE = "location_contact_details"
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        // A null element yields a snippet with every field null, while an element that is not an
        // object makes asJsonObject throw.
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")?.asString
        val id = jsonObject?.get("id")?.asString
        var myModelObject: Any? = null
        var typeToUse: Class<*>? = null
        type?.let { safeType ->
            val jsonForMyObject = jsonObject?.get(safeType)
            // Only the contact details type has a known class; other types leave the data
            // null.
            when(type) {
                FORM_FIELD_TYPE -> typeToUse = LocationContactDetails::class.java
            }
            // Payloads of unknown types, and every payload when the providers or their Gson are
            // null, stay null.
            myModelObject = typeToUse?.let { safeClass ->
                AtomicLibUtils.providers?.getGson()?.fromJson(jsonForMyObject, safeClass)
            }
        }

        return AddressTemplateTopSnippetData(
            snippetId = id,
            snippetType = type,
            snippetData = myModelObject
        )
    }
}
