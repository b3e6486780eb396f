/*
 * Holds the data for one image-and-text snippet card, which Gson fills from the JSON keys named in
 * @SerializedName; for example, "subtitle1" fills subtitleData and "horizontal_subtitles" fills
 * bottomSubtitles. The class implements several provider interfaces, so shared list and rendering
 * code can read its image, title, subtitles, click actions, background and span settings.
 * ImageTextSnippetViewType24 binds it to a layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder

/**
 * bottomSubtitles has no default value, so every Kotlin caller of the constructor must pass it,
 * even if only as null. shouldShowDismiss is a nullable var, and the view hides the cross unless
 * it is exactly true. spanLayoutConfig, bgColor and gradientColorData have no serialization
 * annotations and are vars, so code can assign them after the object is built.
 */
data class ImageTextSnippetDataType24(
    @SerializedName("image") @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title") @Expose
    override val titleData: TextData2? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("subtitle1") @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose
    val subtitleData2: TextData2? = null,
    @SerializedName("subtitle3") @Expose
    val subtitleData3: TextData2? = null,
    @SerializedName("should_show_cross") @Expose
    var shouldShowDismiss: Boolean? = null,
    @SerializedName("horizontal_subtitles") @Expose
    val bottomSubtitles: List<TextData2>?,
    @SerializedName("id") @Expose
    val id: String? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    GradientColorHolder
