/*
 * Holds the data for the type 82 image-text snippet, filled from JSON by Gson through the
 * annotated keys and exposed to shared snippet code through the implemented interfaces. Text
 * fields, the button, image, background colour, corner radius and border come from the JSON keys
 * named here. spanLayoutConfig, cornerType, click actions and spacingConfiguration carry no Gson
 * annotations. Spacing reaches callers only through getSpacingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundCornerType

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson then builds
 * instances through it and keeps defaults such as cornerType ROUNDED for keys absent from the
 * JSON. bgColor, cornerRadius, border and spanLayoutConfig are var and can change after parsing,
 * which also changes equals and hashCode of this data class.
 */
data class V2ImageTextSnippetDataType82(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitleData2: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val cornerType: BackgroundCornerType = BackgroundCornerType.ROUNDED,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val spacingConfiguration: Spacing? = null
) : InteractiveBaseSnippetData(), SnippetItem, Identifiable, ImageDataProvider,
    TitleSubtitleData, AnimatableItem, BackgroundColorProvider, SpanConfigAware, SpacingWrapper
{
    // Satisfies SpacingWrapper by returning the constructor value, which is null unless spacing
    // was supplied.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
