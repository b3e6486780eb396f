/*
 * Data model for the type-70 image-text snippet, filled by Gson from JSON keys named in
 * @SerializedName. Some keys map to differently named properties, such as top_title to
 * subtitle6Data, left_image to topLeftImage2Data and bottom_container_items to
 * bottomImageSubtitle. spacingConfiguration, quantity, isShowcase and gradientColorArray have no
 * annotation, so they are set only through the constructor. The class meets its provider
 * interfaces by routing their members to its own fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use. Fields absent from the JSON therefore keep these defaults, such as 0 for
 * quantity and false for isShowcase. The id accepts either "id" or "identifier", and when both
 * appear Gson keeps the last one read. bgColor, rightButton, rightIcon and cornerRadius are var,
 * so they can change after parsing, and the provider getters below return the current value.
 */
class V2ImageTextSnippetType70Data(
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) override val id: String? = null,
    @Expose @SerializedName(value = "title") override val titleData: TextData? = null,
    @Expose @SerializedName(value = "title_bg_gradient") val titleBgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName(value = "subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName(value = "subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName(value = "subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName(value = "subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName(value = "subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName(value = "top_title") val subtitle6Data: TextData? = null,
    @Expose @SerializedName(value = "top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName(value = "right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName(value = "right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName(value = "image") override val imageData: ImageData? = null,
    @Expose @SerializedName(value = "top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName(value = "left_image") val topLeftImage2Data: ImageData? = null,
    @Expose @SerializedName(value = "top_tag") val topTagData: TagSnippetData? = null,
    @Expose @SerializedName(value = "bottom_container_items") val bottomImageSubtitle: List<ResBottomContainer>? = null,
    @Expose @SerializedName(value = "image_tag_top_container") val imageTagTopContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName(value = "image_tag_bottom_container") val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName(value = "bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName(value = "rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName(value = "right_rating_snippet") val rightRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName(value = "rating_count") val ratingCount: Int? = null,
    @Expose @SerializedName(value = "stepper") val stepperData: StepperData? = null,
    val spacingConfiguration: Spacing? = null,
    @Expose @SerializedName(value = "metadata") val metadata: Any? = null,
    @Expose @SerializedName(value = "tags") val tags: List<TagSnippetData>? = null,
    @Expose @SerializedName(value = "top_right_toggle_button") val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName(value = "auto_apply_gradient") val shouldAutoApplyGradient: Boolean? = null,
    @Expose @SerializedName(value = "click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName(value = "single_tap_action") val singleTapAction: ActionItemData? = null,
    @Expose @SerializedName(value = "double_tap_action") val doubleTapAction: ActionItemData? = null,
    @Expose @SerializedName(value = "gradient") val customGradient: GradientColorData? = null,
    @Expose @SerializedName(value = "corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName(value = "top_right_image") val topRightImage: ImageData? = null,
    val quantity: Int = 0,
    val isShowcase: Boolean = false,
    val gradientColorArray: IntArray? = null
) : BaseSnippetData(), BackgroundColorProvider, ImageDataProvider, Identifiable, SnippetItem, TitleSubtitleData, IntegerProvider, AnimatableItem,
    SpacingWrapper, BottomContainersProvider, YProvider, ToggleButtonProvider {

    // spacingConfiguration has no JSON key, so spacing stays null unless a caller passes it in the
    // constructor.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // The toggle button comes from the top_right_toggle_button key, and a getter with no backing
    // field reads it on each access.
    override val toggleButton: ToggleButtonData?
        get() = topRightToggleButton

    // This is a read-only alias of quantity. Because quantity is a val with no JSON key, the alias
    // is 0 unless the constructor set another value.
    val itemQuantity: Int
        get() = quantity

    // The bottom container rows and the corner radius, as the providers expose them.
    override val bottomContainers: List<ResBottomContainer>? get() = bottomImageSubtitle
    // Because cornerRadius is a var, a radius changed after parsing is what this returns.
    override fun getInteger(): Int? = cornerRadius
}
