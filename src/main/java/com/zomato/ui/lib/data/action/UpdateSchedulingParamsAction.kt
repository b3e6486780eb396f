/*
 * Models a scheduling-params update whose payload shape depends on its type string. The
 * JsonAdapter annotation sends Gson to the nested deserializer. That deserializer reads type,
 * picks a payload class for known filter types, and decodes the payload with the shared Gson from
 * AtomicLibUtils providers. Unknown types keep their type string but get null data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(UpdateSchedulingParamsAction.UpdateSchedulingParamsActionDeserializer::class)
data class UpdateSchedulingParamsAction(
    @SerializedName("type") @Expose val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val ADD_FILTER = "add_filter_key"
        const val REMOVE_FILTER = "remove_filter_key"
    }

    internal class UpdateSchedulingParamsActionDeserializer: JsonDeserializer<UpdateSchedulingParamsAction?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): UpdateSchedulingParamsAction {
            // A null json gives an action with null type and data instead of an exception.
            val jsonObject = json?.asJsonObject
            val typeString = jsonObject?.get("type")?.asString
            // The match ignores case, so "Add_Filter_Key" still selects UpdateKeyData.
            val keyTypeToken: Type? = when(typeString?.lowercase()){
                ADD_FILTER -> object : TypeToken<UpdateKeyData>() {}.type
                REMOVE_FILTER -> object : TypeToken<UpdateKeyData>() {}.type
                else -> null
            }
            // The payload sits under a member named after the original (not lowercased) type
            val data: Any? = if(keyTypeToken != null) {
                // This gives null if providers or its Gson is unset, and a missing payload member
                // also ends up as null data.
                AtomicLibUtils.providers?.getGson()?.fromJson<Any>(typeString?.let { jsonObject?.get(it) }, keyTypeToken)
            } else null
            return UpdateSchedulingParamsAction(typeString, data)
        }
    }
}
