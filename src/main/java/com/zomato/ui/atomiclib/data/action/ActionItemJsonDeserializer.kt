/*
 * Builds an ActionItemData from a JSON object by reading its top-level keys. deserialize gathers
 * type, interaction_id, postback_params and the trigger limits. deserializeData then asks
 * AtomicLibUtils.providers to map the action type, plus the optional deserializer_type, to a Java
 * type, and it parses the payload with the Gson instance that providers supplies.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

open class ActionItemJsonDeserializer : JsonDeserializer<ActionItemData> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): ActionItemData {
        val jsonObject = jsonElement?.getAsJsonObject()
        val interactionIdObject = jsonObject?.get("interaction_id")
        val actionTypeObject = jsonObject?.get("type")
        val deserializerTypeObject = jsonObject?.get("deserializer_type")
        val postBackParamsObject = jsonObject?.get("postback_params")
        val maxTriggerCountObject = jsonObject?.get("max_trigger_count")
        val maxTriggerCountScopeObject = jsonObject?.get("max_trigger_count_scope")
        // Every parsed item gets identifier -1, and a missing max_trigger_count becomes
        // Int.MAX_VALUE.
        return ActionItemData(
            actionTypeObject?.getAsString(),
            deserializeData(
                jsonElement?.getAsJsonObject(),
                actionTypeObject?.getAsString(),
                deserializerTypeObject?.getAsString()
            ),
            -1,
            postBackParamsObject?.getAsString(),
            interactionIdObject?.getAsString(),
            maxTriggerCountObject?.getAsInt() ?: Int.MAX_VALUE,
            maxTriggerCountScopeObject?.getAsString()
        )
    }

    fun deserializeData(
        jsonObject: JsonObject?,
        actionType: String?,
        deserializerType: String?
    ): Any? {
        // With no type there is nothing to resolve, so the payload is never read.
        if (actionType == null) return null
        // When providers is null or resolveType returns null, dataType stays null and the method
        // returns null.
        val dataType: Type? = AtomicLibUtils.providers?.let {
            it.resolveType(actionType, deserializerType)
        }

        // The payload may sit under the action type key, "data" or "content"
        var element = jsonObject?.get(actionType)
        // For example, {"type":"open_url","open_url":{...},"data":{...}} takes the "open_url"
        // object; "data" is read only when that key is absent.
        if (element == null) element = jsonObject?.get("data")
        if (element == null) element = jsonObject?.get("content")
        return if (dataType == null) null else AtomicLibUtils.providers?.getGson()
            ?.fromJson<Any>(element, dataType)
    }
}
