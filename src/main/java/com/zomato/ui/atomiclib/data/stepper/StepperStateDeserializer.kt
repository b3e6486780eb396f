/*
 * Turns a JSON object into a StepperState. It reads the "type" field to choose EnabledState or
 * DisabledState, then parses the object stored under that same key with the Gson from
 * AtomicLibUtils.providers. A missing piece at any step gives null.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<StepperState?> {

    private val typeKey = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): StepperState? {
        val json = json?.asJsonObject ?: return null
        val type = json.get(typeKey)?.asString ?: return null
        // Example: {"type":"disabled","disabled":{...}} parses the inner object as DisabledState,
        // and an unknown type such as "paused" returns null.
        val klass =
            when (type) {
                "enabled" -> StepperState.EnabledState::class.java
                "disabled" -> StepperState.DisabledState::class.java
                else -> return null
            }

        // The state's payload is stored under a key named after its type
        val stateJson = json.get(type)?.asJsonObject ?: return null
        return AtomicLibUtils.providers?.getGson()?.fromJson(stateJson, klass)
    }
}
