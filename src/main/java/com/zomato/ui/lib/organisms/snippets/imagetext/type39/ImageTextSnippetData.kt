/*
 * Holds one image-text snippet as read from JSON: Gson fills each annotated field from its key,
 * and id accepts either "id" or "identifier". The class serves several interfaces at once, so
 * views and list helpers read it through the snippet, subtitle, spacing and span contracts rather
 * than through its own fields. Several private fields can be reached only through those interface
 * members. Its spacing comes from an optional Spacing passed in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.ExtraData2
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider

/**
 * The primary constructor has no default for every parameter, so the class has no no-arg
 * constructor and Gson allocates it without running the constructor. Kotlin defaults such as
 * stepper = null are then not applied, and missing keys leave JVM defaults. For example, a payload
 * without "is_ad" leaves ad false, and one without "corner_radius" leaves cornerRadius null.
 */
class ImageTextSnippetData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val title: TextData?,
    @SerializedName("tags")
    @Expose
    val tags: List<TagSnippetData>?,
    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData?,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData?,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData?,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5: TextData?,
    @SerializedName("rating")
    @Expose
    private val rating: RatingData?,
    @SerializedName("image_tag")
    @Expose
    val imageTag: TextImageTagData?,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagSnippetData?,
    @SerializedName("is_inactive")
    @Expose
    private val inactive: Boolean,
    @SerializedName("is_ad")
    @Expose
    private val ad: Boolean,
    @SerializedName("rightBottomFeatureImage")
    @Expose
    private val rightBottomFeatureImage: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null,
    @SerializedName("info_title")
    @Expose
    private val infoTitle: TextData?,
    private val rvHelper: Spacing? = null,
    extraData: ExtraData2? = null,
    @SerializedName("rating_snippets")
    @Expose
    private val ratingSnippets: List<RatingSnippetItemData>?,
    @SerializedName("right_toggle_button")
    @Expose
    private val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    override val id: String? = null,
    ) :
    BaseSnippetData(), SnippetDataProvider,
    Subtitle2Provider, AnimatableItem, BackgroundColorProvider,
    SpanConfigAware, SpacingWrapper, Identifiable {

    // Interface overrides
    override val leftSpacing: Int
        get() = super<SpacingWrapper>.leftSpacing

    // Like leftSpacing above, each spacing value names SpacingWrapper as the supertype whose
    // default implementation applies.
    override val rightSpacing: Int
        get() = super<SpacingWrapper>.rightSpacing

    override val topSpacing: Int
        get() = super<SpacingWrapper>.topSpacing

    override val bottomSpacing: Int
        get() = super<SpacingWrapper>.bottomSpacing

    // Returns rvHelper, which defaults to null and has no serialized key, so spacing data is
    // present only when a Spacing is passed to the constructor.
    override fun getSpacingData(): Spacing? = rvHelper

    // Uses SpanConfigAware's default span adjustment unchanged, with spanLayoutConfig available as
    // a mutable property for that contract.
    override fun adjustForSpan(defaultSpacingPx: Int): Int {
        return super<SpanConfigAware>.adjustForSpan(defaultSpacingPx)
    }

    override val isSelected: Boolean?
        get() = inactive

    override val isEnabled: Boolean?
        get() = ad

    override val image: ImageData?
        get() = rightBottomFeatureImage

    // The JSON key does not match the interface name here: "subtitle1" feeds description, and
    // below "info_title" feeds subtitle. Renaming either key changes what the consumers of these
    // members receive.
    override val description: TextData?
        get() = subtitle1

    override val subtitle: TextData?
        get() = infoTitle

    // ratingItems exposes "rating_snippets", and primaryToggle exposes "right_toggle_button", both
    // otherwise private.
    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippets

    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

}
