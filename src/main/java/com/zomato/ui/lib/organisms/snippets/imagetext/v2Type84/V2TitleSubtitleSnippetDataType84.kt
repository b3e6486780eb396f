/*
 * Holds the data for the type-84 title/subtitle snippet, parsed from JSON by Gson, and plugs it
 * into the shared snippet interfaces so list code can read its title, subtitles, click actions,
 * background, span layout and spacing. Most fields come from the named JSON keys. Spacing and span
 * layout are set in code instead.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V2TitleSubtitleSnippetDataType84(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("title_tag") val titleTagData: TagSnippetData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("indicator_color") val indicatorColor: ColorData? = null,
    @Expose @SerializedName("indicator_icon") val indicatorIcon: IconData? = null,
    @Expose @SerializedName("indicator_title") val indicatorTitle: TextData? = null,
    @Expose @SerializedName("timeline_color") val timelineColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), SnippetItem, TitleSubtitleData, Subtitle2DataProvider,
    AnimatableItem, BackgroundColorProvider, SpanConfigAware, SpacingWrapper
{
    // Meets the SpacingWrapper contract by returning the spacingConfiguration value passed to the
    // constructor, which is null when none was given.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
