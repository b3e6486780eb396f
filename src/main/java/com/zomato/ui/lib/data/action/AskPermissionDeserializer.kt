/*
 * Gson deserializer that reads permission_type first, then parses a payload stored under a key
 * equal to that type's value.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class AskPermissionDeserializer : JsonDeserializer<AskPermissionAction> {
    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AskPermissionAction? {

        val jsonObject = jsonElement?.asJsonObject
        val permissionTypeJson = jsonObject?.get("permission_type")
        // This comes out null when AtomicLibUtils.providers or its Gson is null, and data then
        // stays null too.
        val permissionType = AtomicLibUtils.providers?.getGson()?.fromJson(permissionTypeJson,String::class.java)

        // Only push_notification has a known payload type; any other value leaves data null.
        val dataType = if(permissionType == "push_notification") ResultActionDataTypeToken().type else null

        // For {"permission_type":"push_notification","push_notification":{...}}, the nested object
        // is parsed with the token's type.
        return AskPermissionAction(permissionType,
                                    dataType?.let { type -> AtomicLibUtils.providers?.getGson()?.fromJson<Any>(jsonObject?.get(permissionType), type) })
    }
}
