/*
 * Models one text row of the type-16 card. V2RestaurantCardDataType16 reuses it for the title,
 * subtitle and info containers, so a change here reaches all three.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * shouldModifyTitle is a nullable Boolean, so a missing key (null) must be handled apart from
 * false. ZV2ResCardClickListener reads clickAction only from the title container, on TITLE clicks.
 */
data class TitleContainerData(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,
    @SerializedName("prefix_image")
    @Expose
    val prefixImage: ImageData2? = null,
    @SerializedName("should_modify_title")
    @Expose
    val shouldModifyTitle: Boolean? = null,
    @SerializedName("tooltip")
    @Expose
    val tooltipData: ZTooltipDataContainer? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseSnippetData()
