/*
 * Describes one snippet as parsed from JSON by Gson: an image, a title, two subtitles, right and
 * bottom buttons, a bottom separator, colors, corners and click actions, each optional and null by
 * default. Annotated properties take their values from the JSON key in their @SerializedName, so
 * "subtitle2" fills bottomLeftText. The class is open and Serializable. The view-data type's
 * create reads from it, using the getters below to reach the two private fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.BackgroundStyleData
import java.io.Serializable

open class V2ImageTextSnippetDataType55(
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("subtitle2") val bottomLeftText: TextData2? = null,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corners")
    private var cornerRadiusData: CornerRadiusData? = null,
    @Expose
    @SerializedName("show_margin")
    private var showMargin: Boolean? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    val hasElevation: Boolean? = null,
    val cornerRadius: Int? = null
) :
    InteractiveBaseSnippetData(),
    TitleSubtitleData,
    BackgroundStyleData,
    Serializable,
    SnippetItem,
    AnimatableItem {

    override fun isBorderVisible(): Boolean? = hasElevation
    // showMargin is private, so this getter is the only way its value leaves the class, and it
    // returns null when "show_margin" was absent.
    override fun isShadowEnabled(): Boolean? = showMargin
    // Returns the private value parsed from the "corners" key, which create copies into the view
    // data.
    override fun getCornerRadius(): CornerRadiusData? = cornerRadiusData
    override fun getElevation(): Int? = cornerRadius
}
