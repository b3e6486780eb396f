/*
 * Models an order history type 2 snippet: a top container, a list of items, a bottom container,
 * click actions and an identifier, all read from JSON by Gson. As a ToggleButtonProvider it
 * derives its toggle button on every read from the top container's right icon tooltip instead of
 * storing one.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

data class OrderHistorySnippetType2Data(
    @Expose @SerializedName("top_container") val topContainer: OrderHistorySnippetType2TopContainer? = null,
    @Expose @SerializedName("items") val items: List<OrderHistorySnippetType2Item>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: OrderHistorySnippetType2BottomContainer? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, Identifiable, ToggleButtonProvider {

    /**
     * Returns the first tooltip item whose action is a ToggleButtonData, so items [share, toggle
     * A, toggle B] yield toggle A. It returns null if any link in the chain is null, the action is
     * not a TooltipDataType1, or no item matches.
     */
    override val toggleButton: ToggleButtonData? get() {
        return (topContainer?.rightIcon?.clickAction?.actionData as? TooltipDataType1)
            ?.items
            ?.firstOrNull { tooltipType1ItemData ->
                tooltipType1ItemData?.actionItemData?.actionData is ToggleButtonData
            }
            ?.actionItemData
            ?.actionData as? ToggleButtonData
    }
}
