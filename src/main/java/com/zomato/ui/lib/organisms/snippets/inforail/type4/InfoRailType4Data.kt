/*
 * Holds the data for one info rail snippet, whose constructor fields Gson maps from the JSON keys
 * named in the serialized names. The class joins the snippet list by implementing several provider
 * and helper interfaces, so shared code can read its image, title, toggle button, click actions,
 * id and span config without knowing this type. Its only method returns the corner radius.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * Most fields are nullable, so any code reading them must handle absent values. bgColor,
 * bgGradient, spanLayoutConfig and cornerRadius are var, so they can change after parsing. Because
 * getInteger reads cornerRadius on each call, a later change from null to 8 shows up as 8 in the
 * next result. spanLayoutConfig is the only field without Gson annotations.
 */
data class InfoRailType4Data(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("bg_color") var bgColor: ColorData?,
    @Expose @SerializedName("bg_gradient") var bgGradient: GradientColorData?,
    @Expose @SerializedName("horizontal_margin") val horizontalMargin: Float? = null,
    @Expose @SerializedName("vertical_margin") val verticalMargin: Float? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @SerializedName("toggle_button") @Expose override val toggleButton: ToggleButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("should_round_corner") @Expose val shouldRoundCorner: Boolean? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), ImageDataProvider, TitleProvider, SnippetItem, AnimatableItem, ToggleButtonProvider, SpanConfigAware, Identifiable, IntegerProvider {
    // The corner radius is the value exposed through IntegerProvider.
    override fun getInteger(): Int? = cornerRadius
}
