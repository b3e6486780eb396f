/*
 * Holds a server-sent location header (icon or image, title and subtitle, background, a tag with
 * its fade-out time, a tooltip, a click action and voice-over text), with each field mapped from
 * its JSON key by Gson.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import java.io.Serializable

/**
 * contentDescription fulfils HasContentDescription from the "accessibility_info" key, so
 * accessibility code can read it through that interface; only shouldHideBottomDashLine defaults to
 * false instead of null, and all fields are val, so none can be reassigned after parsing.
 */
data class LocationHeaderData(
    @Expose @SerializedName("left_icon" ) val leftIcon : IconData? = null,
    @Expose @SerializedName("title"     ) val title : TextData2? = null,
    @Expose @SerializedName("subtitle"  ) val subtitle : TextData2? = null,
    @Expose @SerializedName("should_hide_bottom_dash_line") val shouldHideBottomDashLine : Boolean? = false,
    @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
    @SerializedName("bg_color") @Expose val bgColor : ColorData? = null,
    @Expose @SerializedName("tag") val locationTag: TagSnippetData? = null,
    @Expose @SerializedName("tag_fade_out_duration") val tagFadeOutTime: Int? = null,
    @Expose @SerializedName("tooltip") val toolTipDataContainer : ZTooltipDataContainer? = null,
    @Expose @SerializedName("accessibility_info") override val contentDescription : AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable, HasContentDescription
