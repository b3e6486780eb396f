/*
 * Models a blocker whose payload class is picked at parse time. @JsonAdapter routes Gson parsing
 * to the nested deserializer, which reads blocker_config, maps its type to a type token and parses
 * the value under a key equal to that type. It returns a new BlockerItemData, so blockerData is an
 * untyped object whose class depends on the config type, and tracking_data, when present, is
 * copied onto the inherited trackingDataList.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
    @Expose @SerializedName("blocker_config") val blockerConfig: BlockerConfigData? = null,
    val blockerData: Any? = null
): BaseTrackingData(), Serializable {
    companion object {
    }
    // Reads the blocker payload stored under the key named by blocker_config.type
    class BlockerItemDeserializer : JsonDeserializer<BaseTrackingData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): BaseTrackingData {
            val jsonObject = json?.asJsonObject
            val blocker = jsonObject?.get("blocker_config")
            // Every Gson call here goes through AtomicLibUtils.providers; if it or its Gson is
            // null, the config, payload and tracking list all stay null.
            val blockerConfigElement = AtomicLibUtils.providers?.getGson()?.fromJson(blocker, BlockerConfigData::class.java)
            // The type is lowercased only for matching, so "Tooltip" still picks the tooltip
            // token; an unknown or missing type gives null and skips payload parsing.
            val specificType: Type? =
                when (blockerConfigElement?.type?.lowercase()) {
                    "open_generic_bottom_sheet" -> GenericBottomSheetDataTypeToken().type
                    "tooltip" -> TooltipViewDataTypeToken().type
                    "scratch_card_type_1" -> ScratchCardBlockerDataTypeToken().type
                    "click_action" -> ActionItemDataTypeToken().type
                    else -> null
                }
            val result = specificType?.let {
                // The key uses the type as written, not lowercased: type "Tooltip" reads
                // jsonObject["Tooltip"].
                val specificElement = jsonObject?.get(blockerConfigElement?.type)
                AtomicLibUtils.providers?.getGson()?.fromJson<Any>(specificElement, specificType)
            }
            val blockerItemData = BlockerItemData(
                blockerConfigElement,
                result
            )
            if (jsonObject?.has("tracking_data") == true) {
                blockerItemData.trackingDataList =
                    AtomicLibUtils.providers?.getGson()?.fromJson(
                        jsonObject["tracking_data"],
                        TrackingDataListTypeToken().type
                    )
            }
            return blockerItemData
        }
    }
}
