/*
 * Turns a tooltip JSON object into a ZTooltipDataContainer: the type string selects one of four
 * tooltip classes, the payload is read from a key named after that type or else from data, and the
 * shared Gson from AtomicLibUtils parses it.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils

import java.lang.reflect.Type

class GenericTooltipDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        var tooltipData: BaseTooltipData? = null

        // asJsonObject expects a JSON object; a null element leaves type and tooltipData null.
        val jsonObject = json?.asJsonObject
        val typeObject = jsonObject?.get("type")
        var type = typeObject?.asString

        type = typeObject?.asString

        var desireTypeToken: Type? = null
        if (type != null) {
            when (type) {
                "tooltip_type_1" -> desireTypeToken = object : TypeToken<TooltipDataType1>() {}.type

                "tooltip_type_2" -> desireTypeToken = object : TypeToken<TooltipDataType2>() {}.type

                "tooltip_type_3" -> desireTypeToken = object : TypeToken<TooltipDataType3>() {}.type

                "tooltip_type_4" -> desireTypeToken = object : TypeToken<TooltipDataType4>() {}.type
            }

            var data: JsonElement? = null

            // For example, {"type":"tooltip_type_3","tooltip_type_3":{...}} parses the inner
            // object as TooltipDataType3, while an unknown type leaves the token null and nothing
            // is parsed.
            data = jsonObject?.get(type)

            if (data == null) {
                data = jsonObject?.get("data")
            }

            if (desireTypeToken != null && AtomicLibUtils.providers?.getGson() != null) {
                tooltipData = AtomicLibUtils.providers?.getGson()?.fromJson(data, desireTypeToken)
            }
        }

        // A container is returned even when parsing was skipped, keeping the raw type string.
        return ZTooltipDataContainer(type, tooltipData)
    }
}
