/*
 * Holds the rating block of the type-16 restaurant card as parsed from JSON: a rating item, a
 * button, a tooltip and a click action. Each is optional and stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * For RIGHT_BUTTON clicks, ZV2ResCardClickListener forwards the button's own click action, not
 * this class's clickAction.
 */
data class RatingContainerData(
    @SerializedName("rating")
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("tooltip")
    @Expose
    val tooltipData: ZTooltipDataContainer? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseSnippetData()
