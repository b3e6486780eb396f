/*
 * Holds the payload of a type-2 tooltip snippet, parsed by Gson from the keys shown. It exposes
 * background colour, click actions and spacing through the base snippet types it extends, and
 * TooltipSnippetType2 binds it to its views.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * bgColor and spacingConfigData are vars, so changing them after parsing also changes the results
 * of equals and hashCode.
 */
class TooltipSnippetType2Data(
    @Expose
    @SerializedName("tool_tip_container")
    val tooltipContainerData : TooltipContainerData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("spacing_config")
    var spacingConfigData : SnippetSpacingConfigData? = null
    ) : InteractiveBaseSnippetData(), BackgroundColorProvider, SnippetItem {
    /**
     * Equality covers only these five properties, so any state held by the base class is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipSnippetType2Data) return false

        // TooltipContainerData has no equals of its own, so this check passes only for the same
        // instance or when both are null.
        if (tooltipContainerData != other.tooltipContainerData) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spacingConfigData != other.spacingConfigData) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null container; each following field is folded
        // in as 31 times the running result plus that field's hash, or 0 when it is null.
        var result = tooltipContainerData.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same five properties as equals and hashCode, in the same order.
     */
    override fun toString(): String  = buildString {
        append("TooltipSnippetType2Data(tooltipContainerData=")
        append(tooltipContainerData)
        append(", bgColor=")
        append(bgColor)
        append(", clickAction=")
        append(clickAction)
        append(", secondaryClickActions=")
        append(secondaryClickActions)
        append(", spacingConfigData=")
        append(spacingConfigData)
        append(")")
    }
}
