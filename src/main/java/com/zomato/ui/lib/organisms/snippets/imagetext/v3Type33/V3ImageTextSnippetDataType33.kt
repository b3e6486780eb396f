/*
 * Holds the parsed content of one image-and-text snippet: its images, texts, tags, icons, buttons,
 * click actions, colors, separator and stepper, read from JSON through Gson's SerializedName keys.
 * The class only carries data and has no behavior of its own. The public overrides expose id,
 * image, title, subtitle, actions, background and quantity through the shared snippet interfaces.
 * Most other JSON-backed properties are private, so code outside the class cannot read them by
 * name, but they still count in equals, hashCode, copy and toString.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * any key missing from the JSON stays null, or 0 for quantity. Some JSON keys map to differently
 * named properties: "icon" fills subtitle1IconData and "right_subtitle_1" fills rightTitle3Data.
 * The parameters from shouldShowSampleTitleTextView to metadata carry no Expose or SerializedName
 * annotation, so a Gson instance that excludes unexposed fields leaves them at their defaults and
 * they are normally set in code. bgColor and gradientColorData are var, so both can change after
 * parsing. Equality covers every property, including metadata, so two items that differ only in
 * metadata are unequal.
 */
data class V3ImageTextSnippetDataType33(
    @SerializedName("id") @Expose override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("top_container") private val topContainer: TopContainer? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("image1") private val image1: ImageData2? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData2? = null,
    @Expose @SerializedName("tag") private val tagData: TagSnippetData? = null,
    @Expose @SerializedName("bottom_tag") private val bottomTagData: TagSnippetData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("images") private val imageDataList: List<ImageData2>? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData2? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4Data: TextData2? = null,
    @Expose @SerializedName("subtitle5") private val subtitle5Data: TextData2? = null,
    @Expose @SerializedName("subtitle6") private val subtitle6Data: TextData2? = null,
    @Expose @SerializedName("icon") private val subtitle1IconData: IconData? = null,
    @Expose @SerializedName("top_right_icon") private val topRightIconData: IconData? = null,
    @Expose @SerializedName("right_subtitle_1") private val rightTitle3Data: TextData2? = null,
    @Expose @SerializedName("should_hide_right_subtitle1") private val shouldHideRightSubtitle1: Boolean? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null,
    @Expose @SerializedName("button2") private val button2: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") private val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    @Expose @SerializedName("bottom_separator") private val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("stepper") private val stepperData: StepperData? = null,
    val shouldShowSampleTitleTextView: Boolean? = null,
    val shouldShowSampleSubtitle4TextView: Boolean? = null,
    val shouldSetSubtitle1MaxNumberOfLines: Boolean? = null,
    override var gradientColorData: GradientColorData? = null,
    override val quantity: Int = 0,
    val metadata: Any? = null) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider,
    ImageDataProvider, TitleSubtitleData, GradientColorHolder, QuantityProvider, Identifiable
{
    
    
    
    
    
}
