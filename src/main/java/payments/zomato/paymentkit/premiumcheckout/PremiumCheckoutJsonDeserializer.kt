/*
 * Turns a JSON object into a PremiumCheckoutAnimationState. deserialize reads the "type" and
 * "deserializer_type" strings, then deserializeJson picks a payload class from the type and parses
 * the payload with the Gson from AtomicLibUtils.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class PremiumCheckoutJsonDeserializer : JsonDeserializer<PremiumCheckoutAnimationState> {
    fun deserializeJson(
        jsonObject: JsonObject?,
        type: String?,
        deserializerType: String?
    ): Any? {
        // Only these animation states carry a data payload
        val clazz = when (type) {
            "order_success_state",
            "crystal_polling_state" -> PremiumCheckoutAnimationStateData::class.java
            else -> null
        } ?: return null
        // The payload is taken from "data" first, and otherwise from a key named after the type;
        // for example, type "order_success_state" with no "data" key reads the
        // "order_success_state" member.
        val element = jsonObject?.get("data") ?: jsonObject?.get(type ?: return null) ?: return null
        // The result is null when providers or its Gson is null.
        return AtomicLibUtils.providers?.getGson()?.fromJson(element, clazz)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PremiumCheckoutAnimationState {
        val jsonObject = json?.getAsJsonObject()
        val type = jsonObject?.get("type")
        val deserializerType = jsonObject?.get("deserializer_type")
        return PremiumCheckoutAnimationState(
            type?.getAsString(),
            deserializeJson(json?.getAsJsonObject(), type?.getAsString(), deserializerType?.getAsString())
        )
    }
}
