/*
 * Describes one tooltip snippet parsed from JSON by Gson and drawn by TooltipSnippetView. The
 * exposed fields give the text, corner radius, border, click action and whether to shake. The view
 * takes its fill, arrow and fallback stroke color from bgColor, which comes from the
 * BackgroundColorProvider contract, not from snippetBgColor.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * hasAnimatedView is a var so the view can mark the item after its one shake; because the flag
 * lives on the data, binding the same instance again does not replay it.
 */
data class TooltipSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("border") @Expose val snippetBorder: Border? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = null,
    var hasAnimatedView: Boolean = false,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider
