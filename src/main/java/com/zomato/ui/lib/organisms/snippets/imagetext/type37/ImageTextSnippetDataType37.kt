/*
 * Holds the JSON-backed content of a card snippet: texts, images, rating, buttons, tags, a timer,
 * colours and click actions, along with layout and selection state. The raw title, first subtitle
 * and background gradient are private and are reached only through interface properties. That way,
 * callers working through TitleSubtitleData or GradientColorHolder read them without knowing the
 * JSON field names. Layout values such as the span config and layout config are set in code rather
 * than parsed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.CardUIData

class ImageTextSnippetDataType37(
    @Expose @SerializedName("title") private val title: TextData?,
    @Expose @SerializedName("subtitle1") private val subtitle1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("rating") val rating: RatingData?,
    @Expose @SerializedName("right_button") val rightButton: ButtonData?,
    @Expose @SerializedName("toggle_button") val toggleButton: ToggleButtonData?,
    @Expose @SerializedName("id") var id: String?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("postback_params") private val postbackParams: String?,
    @Expose @SerializedName("right_button2") val rightButton2: ButtonData?,
    @Expose @SerializedName("image_big") val imageBig: ImageData?,
    @Expose @SerializedName("tag") val tagData: TagSnippetData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("left_timer") val leftTimer: TimerData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagSnippetData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = false,
    @Expose @SerializedName("bg_gradient") private var bgGradient: GradientColorData? = null,
    var layoutConfig: LayoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_micro),

    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    val isEnabled: Boolean? = false,
    val cardUiData: CardUIData? = null,
    var isSelected: Boolean? = false
): InteractiveBaseSnippetData(), SnippetItem, TitleSubtitleData, AnimatableItem, BackgroundColorProvider,
    SpanConfigAware, GradientColorHolder {
    // Exposes the private title to satisfy the TitleSubtitleData contract.
    override val titleData: TextData?
        get() = title
    // Maps subtitle1, not subtitle2 or subtitle3, to the interface's single subtitle slot.
    override val subtitleData: TextData?
        get() = subtitle1

    // Read-write view of bgGradient, so a GradientColorHolder caller that assigns a gradient
    // replaces the value parsed from bg_gradient on this same object.
    override var gradientColorData: GradientColorData?
        get() = bgGradient
        set(value) {
            // Writes straight into the private backing field, with no copy or check.
            bgGradient = value
        }
}
