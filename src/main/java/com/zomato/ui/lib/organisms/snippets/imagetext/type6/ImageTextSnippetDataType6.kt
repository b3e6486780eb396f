/*
 * Holds the content of one image-and-text snippet: an image, a title, two subtitles, a gradient
 * flag, a click action and secondary actions, each read by Gson from the JSON key in its
 * @SerializedName. Span layout, background colour and spacing have no serialized key, so code sets
 * them after the object is built. The class implements several provider interfaces so shared list
 * code can read its image, texts, colour, span and spacing without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every property defaults to null, so a key absent from the JSON leaves that property null rather
 * than failing construction; spanLayoutConfig and bgColor are var so list code can change them
 * after parsing.
 */
data class ImageTextSnippetDataType6(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("hide_gradient") val shouldHideGradient: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    SpacingWrapper
{
    // SpacingWrapper readers get spacing only through this method, which returns
    // spacingConfiguration as is, null when none was given.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
