/*
 * Carries the server-driven data for one image-text card: Gson fills the fields marked with
 * @Expose and @SerializedName from JSON keys, and other code reads them through the interfaces the
 * class implements. Four constructor values (id, image, click action, secondary click actions) are
 * plain parameters copied into annotated overriding properties in the class body, so those JSON
 * keys map onto properties that the parent types declare. Values without a JSON key (spacing,
 * image height, span config, quantity) can only come from whoever constructs the object. The
 * nested bottom-container class holds the texts, tag, button and stepper drawn beneath the image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import java.io.Serializable
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * Every constructor parameter has a default, so the JVM also gets a parameterless constructor that
 * applies these defaults when an instance is created without arguments.
 */
class V3ImageTextSnippetDataType54(
    id: String? = null,
    imageData: ImageData2? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagSnippetData? = null,
    @Expose
    @SerializedName("tag2")
    val tag2: TagSnippetData? = null,
    @Expose
    @SerializedName("bottom_image")
    val bottomImage: ImageData2? = null,
    clickAction: ActionItemData? = null,
    secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @Expose
    @SerializedName("shadow_color")
    val shadowColorData: ColorData? = null,
    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,
    val imageHeight: Int = Int.MIN_VALUE,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("metadata")
    val metadata: Any? = null,
    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippetData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData2? = null,
    override val quantity: Int = 0,
    @Expose
    @SerializedName("top_left_image_elevation")
    val topLeftImageElevation: Float? = null,
    @Expose
    @SerializedName("apply_gradient_end_to_end")
    var shouldApplyGradientEndToEnd: Boolean? = null
) : InteractiveBaseSnippetData(), QuantityProvider,
    ImageDataProvider,
    Identifiable,
    SnippetItem,
    IntegerProvider,
    AnimatableItem,
    SpacingWrapper,
    SpanConfigAware,
    YProvider,
    BackgroundColorProvider {

    // Accepts either the "id" or the "identifier" key; if both are present, Gson keeps whichever
    // appears last in the JSON.
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = id

    // Parsed from the "image" key and exposed as the ImageDataProvider image.
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = imageData

    // The primary action of the card; the property overrides the one from the interactive base
    // type so the JSON key attaches to it.
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = clickAction

    // Optional extra actions; null when the key is missing, as distinct from an empty list.
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = secondaryClickActions

    // Hands the corner radius out as this item's generic integer, so a consumer asking an
    // IntegerProvider gets the radius, or null if none was set.
    override fun getInteger(): Int? = cornerRadius

    // Spacing comes only from the constructor; it has no JSON key.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // Equals the default of imageHeight, so comparing imageHeight with it shows whether a height
    // was passed; for example, a height of 0 still counts as passed.
    val minValueSentinel: Int = Int.MIN_VALUE

    // Each field except bgData defaults to null, and bgData must be named whenever this class is
    // built in code.
    data class BottomContainerData(
        @Expose
        @SerializedName("title")
        val titleData: TextData2? = null,
        @Expose
        @SerializedName("subtitle1")
        val subtitle1Data: TextData2? = null,
        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData2? = null,
        @Expose
        @SerializedName("tag")
        val tag: TagSnippetData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgData: ColorData?,
        @Expose
        @SerializedName("corner_radius")
        val cornerRadius: Int? = null,
        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null,
        @Expose
        @SerializedName("stepper")
        val stepperData: StepperData? = null
    ) : Serializable

    /** [shadowColorData] under the name the view reads it by. */
    val shadowColor: ColorData?
        get() = shadowColorData
}
