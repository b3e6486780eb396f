/*
 * Describes one image-text snippet: its title, subtitles, image, tag, click actions, styling flags
 * and overlay data. Gson fills the fields that carry @SerializedName from the matching JSON keys.
 * Fields with no annotation are set from code. The implemented interfaces let shared helpers read
 * the title and subtitles, image, tag, background color and span layout config without knowing
 * this concrete type. The two nested types carry the overlay image list and the top tag container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * For removeElevation, Gson accepts either "remove_elevation" or "should_hide_shadow", and if both
 * appear the last one in the JSON wins. The three min-line fields start at Int.MIN_VALUE, not
 * zero. They are vars so they can be changed after parsing. The same holds for shouldTagInvisible,
 * bgColor and spanLayoutConfig. titlePaddingLayoutConfigData defaults to a top padding of
 * sushi_spacing_micro, so an instance built without it still gets that padding.
 */
data class V2ImageTextSnippetDataType19(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("vertical_titles")
    @Expose
    val verticalTitles: List<TextData>? = null,
    @SerializedName("animation_config")
    @Expose
    val animationConfigData: ContainerAnimationConfig? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagSnippetData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,
    @SerializedName(value = "remove_elevation", alternate = ["should_hide_shadow"])
    @Expose
    val removeElevation: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_hide_border")
    @Expose
    val removeBorder: Boolean? = null,
    @SerializedName("remove_corner_radius")
    @Expose
    val removeCornerRadius: Boolean? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Int? = null,
    @SerializedName("overlay_container")
    @Expose
    val overlayContainerData: OverlayContainerData? = null,
    @SerializedName("top_tag_container")
    @Expose
    val topTagContainerData: TopTagContainer? = null,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    val bottomTagRadiusEqualToHeight: Boolean? = null,
    val bottomTagMultiTagViewTagType: Int? = null,
    val titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(paddingTop = R.dimen.sushi_spacing_micro),
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val maxWidthTopTagContainer: Int? = null
) : InteractiveBaseSnippetData(),
    TitleSubtitleData,
    ImageDataProvider,
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    TagDataProvider,
    Subtitle2DataProvider,
    SpanConfigAware {









    // Holds the image list read from the "images" key. It is a var, so the list can be replaced
    // after parsing.
    data class OverlayContainerData(
        @Expose @SerializedName("images") var images: List<ImageData>? = null
    ) : BaseTrackingData(), Serializable {
    }
    // Pairs a background image with a title for the tag shown at the top.
    data class TopTagContainer(
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable

    // Declared in the class body, not the constructor, so it is left out of equals, hashCode,
    // toString and copy. A copy() therefore gets null here whatever the source held.
    @SerializedName("remove_background")
    @Expose
    val removeBackground: Boolean? = null
}
