/*
 * Holds one onboarding text snippet item, with a title, two subtitles, an optional top separator,
 * a click action and a background colour. The seven annotated fields are read from JSON keys
 * through Gson. The five unannotated fields are meant to be set from Kotlin. The class joins
 * several snippet interfaces, so the same object can be used for spacing, identity, background
 * colour and title/subtitle lookups.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "title" fills title1, not the titleData override, so titleData stays null unless it
 * is passed in the constructor. layoutConfigData defaults to base spacing on the start, end and
 * top edges and sets no bottom padding.
 */
data class TextSnippetTypeFieldsData(
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("title") var title1: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override val titleData: TextData? = null,
    override val subtitleData: TextData? = null,
    val spacingConfiguration: Spacing? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val layoutConfigData: LayoutConfigData? = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base,
        paddingTop = R.dimen.sushi_spacing_base
    )
) : InteractiveBaseSnippetData(),
    AnimatableItem,
    SpacingWrapper,
    Identifiable,
    SnippetItem,
    BackgroundColorProvider,
    TitleSubtitleData {
    /**
     * Fulfils SpacingWrapper by returning spacingConfiguration as it is. This is null when no
     * spacing was supplied.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
