/*
 * Holds the parsed data for a snippet built from a top and a bottom container driven by animation
 * timeline data, along with a separator, background color, corner radii, offset flags and click
 * actions. Gson fills each annotated field from the JSON key named in its SerializedName. The
 * class joins list rendering through the snippet-item, animation, background-color and span-config
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * bgColor and spanLayoutConfig are mutable overrides, so they can be set after parsing.
 * spanLayoutConfig has no Expose annotation, so a Gson instance that skips unexposed fields leaves
 * it null. secondaryClickActions is the only parameter without a default, so every Kotlin call
 * must pass it, even as null.
 */
data class V3ImageTextSnippetDataType47(
    @Expose @SerializedName("time_line_data") val timelineData: ImageAnimationTimelineData? = null,
    @Expose @SerializedName("top_container") val topContainer: V3ImageTextSnippet47TopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V3ImageTextSnippet47BottomContainer? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("should_apply_top_offset") private val shouldApplyTopOffset: Boolean? = null,
    @Expose @SerializedName("should_apply_bottom_offset") private val shouldApplyBottomOffset: Boolean? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("top_corner_radius") val topCornerRadius: Float? = null,
    @Expose @SerializedName("bottom_corner_radius") val bottomCornerRadius: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(),
        SnippetItem,
        AnimatableItem,
        BackgroundColorProvider,
        SpanConfigAware
