/*
 * Holds the data for a text snippet with a title, vertical subtitles, a right icon, click actions
 * and styling, parsed by Gson from the JSON keys named in its annotations. Fields without @Expose
 * are left out whenever Gson is built to require that annotation, so they are filled in code. The
 * interface overrides below only store or return fields, so any value pushed in through a setter
 * is what later getters return.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration.BorderMarginLookup
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration.BorderMarginProvider

import java.io.Serializable

/**
 * Every constructor property, mutable vars included, takes part in the generated equals, hashCode
 * and copy, so setting spacing or corner radius data after parsing changes how two instances
 * compare.
 */
data class TextSnippetType3Data(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<TextData2>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    var componentId: String? = null,
    val layoutConfigData: LayoutConfigData? = null,
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,
    var spacingConfiguration: Spacing? = null,
    var borderMarginConfiguration: BorderMarginLookup? = null,
    var spacingConfigData: SpacingConfigData? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null
) : BaseSnippetData(),
    SnippetItem,
    Highlightable,
    Serializable,
    BackgroundColorProvider,
    BorderMarginProvider,
    SpacingWrapper,
    SpacingConfigListener,
    CornerRadiusListener,
    Identifiable,
    SecondaryActionsProvider {
    /**
     * Hands back borderMarginConfiguration unchanged, so it is null until something assigns it.
     */
    override fun getMarginLookup(): BorderMarginLookup? {
        return borderMarginConfiguration
    }

    /**
     * Overwrites the stored value on each call, and a null argument clears any earlier setting.
     */
    override fun onCornerRadiusChanged(snippetCornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = snippetCornerRadiusData
    }

    /**
     * Stores the argument in spacingConfigData, replacing any previous value, null included.
     */
    override fun setSpacingConfig(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    /**
     * Returns spacingConfiguration, which setSpacingConfig never touches, so the two spacing
     * fields change independently.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
