/*
 * Describes one type-5 accordion snippet as Gson-parsed data: each field with a SerializedName
 * annotation is filled from the JSON key it names, and the rest keep their defaults unless code
 * sets them. Its interfaces let the shared list code read its click actions, span layout,
 * background color and spacing. The accordion_config block holds the accordion's own title and
 * expand behaviour as a separate config object.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.SubtitleList

/**
 * The subtitle property reads JSON key "subtitle1", not "subtitle", and snippetBgColor reads
 * "bg_color", while the overridden bgColor and spanLayoutConfig carry no annotation.
 * layoutConfigData defaults to a fresh LayoutConfigData, so it is never null.
 */
data class AccordionSnippetDataType5(
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,
    @SerializedName("subtitles_list")
    @Expose
    val subtitlesList: List<SubtitleList>? = null,
    @SerializedName("accordion_config")
    @Expose
    val accordionConfig: AccordionSnippetType5ConfigData? = null,
    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var cornerRadius: Float? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    SpacingWrapper,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware {
    /**
     * Hands spacingConfiguration to SpacingWrapper callers unchanged, so a null here means no
     * spacing was set for this snippet.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
