/*
 * Snippet model that wraps an optional tooltip container, an animation flag and the primary and
 * secondary click actions, all parsed by Gson. Equality, hashing and the string form are written
 * by hand over exactly these four constructor properties, giving them value semantics like a data
 * class. The nested container is compared through its own equals, so how deep equality goes
 * depends on TooltipContainerData.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class TooltipSnippetType3Data(
    @Expose
    @SerializedName("tool_tip_container")
    val tooltipContainerData: TooltipContainerData? = null,
    @Expose
    @SerializedName("should_show_animation")
    val shouldShowAnimation: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem {

    /**
     * Properties inherited from the base classes are not compared. Any property added here must
     * also be added to hashCode to keep the equals/hashCode contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipSnippetType3Data) return false
        if (this.tooltipContainerData != other.tooltipContainerData) return false
        if (this.shouldShowAnimation != other.shouldShowAnimation) return false
        if (this.clickAction != other.clickAction) return false
        if (this.secondaryClickActions != other.secondaryClickActions) return false
        return true
    }

    /**
     * Uses the usual multiply-by-31 fold, where each null adds 0. An instance with all four
     * properties null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = tooltipContainerData?.hashCode() ?: 0
        result = 31 * result + (shouldShowAnimation?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the four constructor properties appear in the string, in declaration order.
     */
    override fun toString(): String {
        return "TooltipSnippetType3Data(tooltipContainerData=$tooltipContainerData, shouldShowAnimation=$shouldShowAnimation, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
