/*
 * A multiline text snippet card that Gson fills from JSON with a title, text items, optional top
 * and bottom sticky containers, colours, corner radius, click actions and a separator.
 * spacingConfiguration, cardUIData and layoutConfigData have no @Expose, so a Gson set to read
 * only exposed fields leaves them at their defaults. layoutConfigData defaults to a new
 * LayoutConfigData, and the others default to null. The list reads spacing through getSpacingData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * The key "bg_color" fills cardBgColor, while bgColor, the BackgroundColorProvider colour, comes
 * from "overlay_bg_color". Both are var, so they can be changed after parsing.
 */
data class MultilineTextSnippetDataType2(
        @Expose
        @SerializedName("title")
        override val titleData: TextData2? = null,
        @Expose
        @SerializedName("items")
        val items: List<MultilineTextItemData>? = null,
              @Expose
        @SerializedName("top_container")
        val topContainer: MultilineTextType2StickyContainer? = null,
              @Expose
        @SerializedName("bottom_container")
        val bottomContainer: MultilineTextType2StickyContainer? = null,
        @Expose
        @SerializedName("bg_color")
        var cardBgColor: ColorData? = null,
        @Expose
        @SerializedName("border_color")
        val cardBorderColor: ColorData? = null,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("corner_radius")
        val cornerRadius: Int? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        var spacingConfiguration: Spacing? = null,
        var cardUIData: CardUIData? = null,
        val layoutConfigData: LayoutConfigData = LayoutConfigData(),
        @Expose
        @SerializedName("separator")
        val separator: SnippetConfigSeparatorType? = null,

        @Expose
        @SerializedName("overlay_bg_color")
        override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), SpacingWrapper, TitleProvider, SnippetItem, Highlightable,
        BackgroundColorProvider {

    // This private property with a custom getter would produce a JVM getter named getSpacingData,
    // which would clash with the override below. The JvmName gives it a different name to avoid
    // that.
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    // Returns spacingConfiguration unchanged, so it is null until that field is assigned.
    override fun getSpacingData(): Spacing? = spacingData
}
