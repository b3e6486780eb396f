/*
 * Holds the Gson-parsed data for a type-61 image-text snippet: an image, title, subtitle, two
 * tags, a button, a gradient and background styling. Fields marked with @SerializedName and
 * @Expose are filled from the matching JSON keys. shouldShowMargin, tagLayoutConfigData and
 * cornerRadius have no serialized names, so they get their values from constructor arguments or
 * defaults. The overrides at the bottom expose these fields through the title/subtitle,
 * background-style, image-provider and selection interfaces, so a renderer can read them without
 * knowing this concrete class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.BackgroundStyleData

import java.io.Serializable

open class V2ImageTextSnippetDataType61(
    @SerializedName("identifier")
    @Expose
    val identifier: String? = null,
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,
    @SerializedName("corners")
    @Expose
    val corners: CornerRadiusData? = null,
    @SerializedName("show_elevation")
    @Expose
    val showElevation: Boolean? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagSnippetData? = null,
    @SerializedName("tag_secondary")
    @Expose
    val tagSecondary: TagSnippetData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData2? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("should_add_shadow")
    @Expose
    var shouldAddShadow: Boolean? = null,
    val shouldShowMargin: Boolean? = null,
    val tagLayoutConfigData: LayoutConfigData? = null,
    @JvmField
    val cornerRadius: Int? = R.dimen.sushi_spacing_base
) : TitleSubtitleData,
    BackgroundStyleData,
    ImageDataProvider,
    Serializable,
    SelectedHolder {

    /**
     * Border visibility is taken from showElevation as is, so a missing show_elevation key yields
     * null rather than false.
     */
    override fun isBorderVisible(): Boolean? = showElevation
    /**
     * The provider properties are read-only views onto the constructor fields, for example
     * subtitleData returns subtitle1 and gradientColorData returns gradient.
     */
    override val gradientColorData: GradientColorData? get() = gradient
    override val imageData: ImageData2? get() = image
    override val subtitleData: TextData2? get() = subtitle1
    override val titleData: TextData2? get() = title
    override fun getElevation(): Int? = cornerRadius
    override fun isShadowEnabled(): Boolean? = shouldShowMargin
    /**
     * getCornerRadius returns the parsed corners object. The cornerRadius field is a different
     * thing: a dimension resource id that defaults to R.dimen.sushi_spacing_base.
     */
    override fun getCornerRadius() = corners
    /**
     * Selection state has no field of its own and is read and written through shouldAddShadow,
     * which is why that field is a var; setting selected = true also makes shouldAddShadow true.
     */
    override var selected: Boolean?
        get() = shouldAddShadow
        set(value) {
            shouldAddShadow=value
        }


}
