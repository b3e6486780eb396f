/*
 * Holds the data for one video snippet: its image, media, title and subtitles, corner and trailing
 * images, background gradient or colour, and layout hints for a list. The fields tied to JSON
 * carry Gson keys, while spanLayoutConfig, bgColor, extraData, height, noOfItemsPerScreen, the
 * animation flags and the spacing and image size values carry no @SerializedName or @Expose. The
 * class implements many small provider interfaces and answers the spacing and height ones from its
 * own constructor values through getters given explicit JVM names.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.ExtraData2
import com.zomato.ui.lib.data.media.Media

/**
 * height defaults to Int.MIN_VALUE when not passed, and its getter is renamed heightValue on the
 * JVM so it does not clash with the getHeight override below. spanLayoutConfig, bgColor and
 * endBottomImageData have no defaults and must always be supplied. Because this is a data class,
 * equals, hashCode and copy cover every constructor property, including the vars such as
 * cornerRadius, id and spacingConfiguration, so reassigning one changes equality and the hash.
 */
data class VideoSnippetDataType4(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("media")
    @Expose
    val media: Media?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("title1")
    @Expose
    val title1Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("bottom_trailing_image")
    @Expose
    val bottomTrailingImageData: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("remove_corner_radius")
    @Expose
    var shouldRemoveCornerRadius: Boolean? = null,
    @SerializedName("end_bottom_image")
    @Expose
    val endBottomImageData:ImageData?,
    @SerializedName("end_top_image")
    @Expose
    val endTopImageData:ImageData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var extraData: ExtraData2? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @get:JvmName("heightValue") val height: Int = Int.MIN_VALUE,
    val noOfItemsPerScreen: Float? = null,
    val isSnippetLoadActionExecutedOnce: Boolean = false,
    val disableAnimationOnTap:Boolean? = false,
    var spacingConfiguration: Spacing? = null,
    val sectionData: SectionsData? = null,
    var imageWidth:Int? = null,
    var imageHeight:Int? = null,
) : InteractiveBaseSnippetData(), ImageDataProvider, TitleSubtitleData, Identifiable, ScrollDataMarker, AnimatableItem, BackgroundColorProvider, SpanConfigAware, HeightProvider, SnippetItem, RvDataMarker, SpacingWrapper {

    // Only reads spacingConfiguration, so reassigning that var changes what getSpacingData
    // returns. The JvmName spacingDataValue keeps the generated getter from colliding with
    // getSpacingData on the JVM.
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    // SpacingWrapper answer, which is null whenever no spacingConfiguration was given or it was
    // later cleared.
    override fun getSpacingData(): Spacing? = spacingData

    // HeightProvider answer, which returns the constructor height unchanged, so it is
    // Int.MIN_VALUE when no height was passed.
    override fun getHeight(): Int = height
}
