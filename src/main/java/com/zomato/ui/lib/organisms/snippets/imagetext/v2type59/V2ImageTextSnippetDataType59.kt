/*
 * Holds the parsed content of a type-59 image-text snippet. Gson fills the annotated properties
 * from JSON keys. The interface overrides then hand some of those properties to shared list,
 * spacing, corner and background code. The provider classes in this package read buttonData,
 * button2Data, rightIcon1 and rightIcon2 from a view's currentData, so these four properties
 * decide what those lambdas return.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Some JSON keys differ from the property names: icon fills rightIcon1, right_icon fills
 * rightIcon2, and subtitle1 fills subtitleData. bgColor, gradientColorData, shouldShowMargin and
 * layoutConfigData are var, so they can change after parsing. shouldStickOnTop defaults to false,
 * while the other Boolean flags default to null.
 */
data class V2ImageTextSnippetDataType59(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("right_title") @Expose val rightTitleData: TextData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override val borderColor: ColorData? = null,
    @SerializedName("icon") @Expose val rightIcon1: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon2: IconData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("button2") @Expose val button2Data: ButtonData? = null,
    @SerializedName("should_stick_on_top") @Expose val shouldStickOnTop: Boolean? = false,
    @SerializedName("should_remove_end_padding") @Expose val shouldRemoveEndPadding: Boolean? = null,
    @SerializedName("gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("sticky_view") @Expose val stickyViewData: SnippetResponseData? = null,
    val spacingConfiguration: Spacing? = null,
    val cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("should_show_margin") @Expose var shouldShowMargin: Boolean? = null,
    val hasElevation: Boolean? = null,
    val cornerRadius: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    TitleSubtitleData,
    BackgroundColorProvider,
    AnimatableItem,
    ImageDataProvider,
    SpacingWrapper,
    BackgroundStyleData,
    GradientColorHolder {
    // Exposes spacingConfiguration through SpacingWrapper; it is null when no spacing was
    // supplied.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // Returns true for every instance, whatever its fields hold.
    override fun disableClickTracking(): Boolean = true

    // Corner data for shared rendering comes from cornerRadiusModel, not from the Int cornerRadius
    // property.
    override fun getCornerRadius(): CornerRadiusData? = cornerRadiusModel

    override fun isShadowEnabled(): Boolean? = shouldShowMargin

    override fun isBorderVisible(): Boolean? = hasElevation

    override fun getElevation(): Int? = cornerRadius
}
