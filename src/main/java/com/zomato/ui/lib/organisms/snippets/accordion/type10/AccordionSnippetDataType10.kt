/*
 * Describes one expandable accordion row parsed from JSON: a collapsed header (left image, title,
 * subtitle, left and right titles, right icon), a bottom section, a tooltip and an expanded
 * container holding the rows shown when open. Each field maps to a JSON key through
 * SerializedName, and every parameter has a default, so a missing key leaves that default. The
 * class joins the shared snippet list through InteractiveBaseSnippetData and the background,
 * title-subtitle and SnippetItem contracts.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipContainerData

/**
 * isExpanded, bgColor and tooltipContainerData are var, so they can change on the live object
 * after parsing. isExpanded starts false when the key is absent but is null if the JSON sends
 * null, so readers face three states.
 */
data class AccordionSnippetDataType10(
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("left_title")
    @Expose
    val leftTitleData: TextData2? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData2? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: AccordionSnippetDataBottomSectionType10? = null,
    @SerializedName("tool_tip_container")
    @Expose
    var tooltipContainerData: TooltipContainerData? = null,
    @SerializedName("expanded_container")
    @Expose
    val expandedContainerData: AccordionSnippetDataType10ExpandedContainer? = null
) : InteractiveBaseSnippetData(),
    BackgroundColorProvider,
    TitleSubtitleData,
    SnippetItem {
    /** The expanded_container rows, under the name the click dispatcher reads. */
    val expandedContainer: AccordionSnippetDataType10ExpandedContainer? get() = expandedContainerData
}
