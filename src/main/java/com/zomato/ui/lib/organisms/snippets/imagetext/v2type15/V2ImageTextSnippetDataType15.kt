/*
 * Describes one image-and-text snippet. Gson fills the @Expose/@SerializedName fields from JSON.
 * amount, layoutConfig, spacingConfiguration, id, networkData, leftImageGravity and
 * textStartingPadding carry no JSON annotation, so they are set through the constructor or keep
 * their defaults. Shared snippet code reads the title, subtitles, click actions, background colour
 * and id through the implemented interfaces. The spacing and R2 text come from the overrides
 * below. imageContainer holds the image list and its animation state for the left image area.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.R2Holder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * shouldShowTopSeparator and shouldShowBottomSeparator are Boolean? defaulting to false, so
 * readers must handle null as well as false. state, code and offerCategory are private and unused
 * here. As a data class, equals and hashCode cover every constructor property, including the
 * mutable bgColor and networkData, so changing bgColor changes equality.
 */
data class V2ImageTextSnippetDataType15(
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("state") private val state: String? = null,
    @Expose @SerializedName("code") private val code: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("offer_category") private val offerCategory: String? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("should_show_bottom_separator")
    val shouldShowBottomSeparator: Boolean? = false,
    @Expose @SerializedName("should_show_top_separator") val shouldShowTopSeparator: Boolean? = false,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("image_container")
    val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null,
    val amount: BigDecimal? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    val layoutConfig: LayoutConfigData = LayoutConfigData(),
    val spacingConfiguration: Spacing? = null,
    override val id: String? = null,
    val networkData: Any? = null,
    val leftImageGravity : Int = Gravity.CENTER,
    val textStartingPadding: Int? = null,

    @Expose @SerializedName("checkbox")
    val checkboxData: CheckBoxData? = null

) : InteractiveBaseSnippetData(), R2Holder, SnippetItem, AnimatableItem, Serializable, SpacingWrapper,
    Identifiable, BackgroundColorProvider {
    // Satisfies R2Holder with subtitle2, which is null when the JSON had no "subtitle2".
    override fun getR2Data(): TextData? {
        return subtitle2Data
    }

    // Satisfies SpacingWrapper with the constructor-supplied spacing, which is null when none was
    // passed.
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }

    /** [imageContainer] under the name the view reads it by. */
    val imageContainerData: V2ImageTextSnippetDataType15ImageContainerData?
        get() = imageContainer
}
