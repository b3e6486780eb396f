/*
 * Models one item in a card's bottom row, parsed from JSON by Gson: title, subtitle, image,
 * background colour or gradient, click action, button, separator colour, right icon, tooltip and a
 * full-width flag. It fills several view-facing interfaces from those fields. The accent colour
 * comes from the separator colour, and it reports no resolved image or third-style title.
 * V2RestaurantCardDataType7 keeps a list of these items as its bottom items.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.rescards.AccentColorProvider

/**
 * separatorColor, rightIcon and tooltip have no default values, so there is no no-argument
 * constructor, and Kotlin callers must pass all three, even if only as null. Every field is
 * nullable, so an absent JSON key leaves null. gradientColorData and bgColor are var, so they can
 * be replaced after parsing. It is not a data class, so equals and hashCode come from its
 * supertypes. Example: an item whose JSON sets only separator_color reports that colour as
 * accentColor, while bgColor and gradientColorData stay null.
 */
class BottomItemData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("separator_color")
    @Expose
    val separatorColor: ColorData?,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData?,
    @SerializedName("tooltip")
    @Expose
    val tooltip: ZTooltipDataContainer?,
    @SerializedName("full_width")
    @Expose
    private val fullWidth: Boolean? = null
) : BaseTrackingData(),
    TitleSubtitleData,
    ImageDataProvider,
    GradientColorHolder,
    SnippetItem,
    ImageTextData2,
    BorderHolder,
    BackgroundColorProvider,
    AccentColorProvider {

    /**
     * The accent colour a card draws this item's separator with: its separator_color.
     */
    override val accentColor: ColorData?
        get() = separatorColor

    // Not provided by bottom items.
    override val zImageData: ResolvedImageData?
        get() = null

    // Not provided by bottom items.
    override val zTitleData: TextData3?
        get() = null
}
