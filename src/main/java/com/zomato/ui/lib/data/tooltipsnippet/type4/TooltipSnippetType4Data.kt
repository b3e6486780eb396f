package com.zomato.ui.lib.data.tooltipsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * Tooltip with a title and a subtitle in a bordered bubble; the slider snippet also builds one in
 * code from its own tooltip data.
 */
class TooltipSnippetType4Data(
    @Expose
    @SerializedName("tool_tip_container")
    val tooltipContainerData: TooltipContainerData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem {

    /**
     * Body of the tooltip: texts, fill, stroke and corner radius (dp); a null field falls back to
     * the view's default.
     */
    class TooltipContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName("border_color") val strokeColorData: ColorData? = null,
        @Expose @SerializedName("border_width") val strokeWidth: Float? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
    ) : Serializable
}
