/*
 * Carries the data for a timeline snippet: a header of title, subtitle, right title and right
 * button, a middle separator, a list of TimelineData entries and a bottom title, plus click
 * actions and background styling. The radii, layout config, spacing and span config have no JSON
 * key and come only through the constructor or setters. The overrides below map the Identifiable,
 * SpacingWrapper and SpanConfigAware interfaces onto constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * bgColor, topRadius and bottomRadius have no defaults, so every Kotlin caller must pass them,
 * even as null.
 */
class TimelineSnippetData(
    @SerializedName("id")
    @Expose
    private val snippetId: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("middle_separator")
    @Expose
    val middleSeparator: SnippetConfigSeparator? = null,
    @SerializedName("timeline_data_list")
    @Expose
    val timelineDataList: List<TimelineData>? = null,
    @SerializedName("bottom_title")
    @Expose
    val bottomTitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("header_click_action")
    @Expose
    val headerClickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    override var topRadius: Float?,
    override var bottomRadius: Float?,
    val layoutConfig: LayoutConfigData? = null,
    val viewData: Spacing? = null,
    private var helper: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), SnippetItem, SpacingWrapper, BackgroundColorProvider, AnimatableItem, SpanConfigAware, Identifiable {

    /**
     * Exposes the JSON id, stored privately as snippetId, as the Identifiable id.
     */
    override val id: String?
        get() = snippetId

    /**
     * The JvmName renames this property's generated getter, which would otherwise share the JVM
     * signature of getSpacingData below and fail to compile.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = viewData
    override fun getSpacingData(): Spacing? = spacingData

    /**
     * Backed by the private helper parameter, so a span config given at construction and one
     * assigned later through this property occupy the same slot.
     */
    override var spanLayoutConfig: SpanLayoutConfig?
        get() = helper
        set(value) {
            helper = value
        }
}
