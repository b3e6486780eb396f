package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tooltip as the API sends it: its type and the tooltip of that type, null when the type is
 * unknown.
 */
@JsonAdapter(GenericTooltipDeserializer::class)
data class ZTooltipDataContainer(
    val type: String? = null,
    val tooltipData: BaseTooltipData? = null,
) : Serializable {

    /** The tooltip of this container's type, for a caller about to show it. */
    fun prepare(): BaseTooltipData? = tooltipData

    /**
     * The side of the anchor the tooltip points from.
     */
    enum class TooltipDirection {
        @SerializedName("top") TOP,
        @SerializedName("bottom") BOTTOM,
        @SerializedName("left") LEFT,
        @SerializedName("right") RIGHT,
    }
}
