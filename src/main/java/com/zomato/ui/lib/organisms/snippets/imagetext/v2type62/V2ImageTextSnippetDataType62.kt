/*
 * Holds the Gson-parsed data for a type-62 image-text snippet: a main image, a right image, a
 * bottom image, a title, two subtitles, a button, a corner radius and background colours. Most
 * fields are private vals initialised to null with no setters, so only reflective deserialisation
 * such as Gson's can fill them. Other code reads them through the provider interfaces and getters,
 * for example subtitle2 through getR2Data and cornerRadius through getInteger.
 * V2ImageTextSnippetType62View reads these accessors in setData to decide which separators and
 * images to show and how to draw its background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.R2Holder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

class V2ImageTextSnippetDataType62(): BaseSnippetData(), Serializable,ImageDataProvider, TitleProvider,SubtitleProvider,
    AnimatableItem, SnippetItem, R2Holder, BackgroundColorProvider ,IntegerProvider, SpacingWrapper {

    /**
     * Public read-only alias for the private bottom_separator field; the view uses it to set up
     * and colour its second separator.
     */
    val bottomSeparator: SnippetConfigSeparator?
        get() = bottomSeparatorData

    @SerializedName("bottom_separator")
    @Expose
    private val bottomSeparatorData: SnippetConfigSeparator? = null

    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData2? = null


    /**
     * The second subtitle is exposed under the R2Holder contract. The view treats a non-null value
     * here as a reason to show the bottom separator.
     */
    override fun getR2Data() : TextData2? = subtitle2


    fun getBorderColor(): ColorData? = borderColor

    fun getGradientColorData(): GradientColorData? = gradient

    override val imageData: ImageData2? get() = image

    override val subtitleData: TextData2? get() = subtitle1

    override val titleData: TextData2? get() = title

    /**
     * Always null, so this snippet supplies no spacing of its own through SpacingWrapper.
     */
    override fun getSpacingData(): Spacing? = null

    /**
     * The corner radius in dp, as sent in corner_radius. The view converts it with dpToPx and
     * falls back to sushi_spacing_femto when it is null.
     */
    override fun getInteger(): Int?  = cornerRadius


    @SerializedName("image")
    @Expose
    private val image: ImageData2? = null

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData2? = null

    @SerializedName("title" )
    @Expose
    private  val title : TextData2? = null

    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData2? = null

    @SerializedName("button")
    @Expose
    val button : ButtonData?=null

    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Int?=null

    /**
     * bgColor is a var, so unlike the other fields it can be replaced after parsing. The view uses
     * it only when no gradient is present.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor : ColorData?=null

    @SerializedName("border_color")
    @Expose
    private val borderColor : ColorData?=null

    @SerializedName("subtitle2")
    @Expose
    private val subtitle2 : TextData2?=null

    /**
     * When present, the gradient takes precedence over bgColor and borderColor in how the view
     * draws its background.
     */
    @SerializedName("gradient")
    @Expose
    private val gradient: GradientColorData? = null

}
