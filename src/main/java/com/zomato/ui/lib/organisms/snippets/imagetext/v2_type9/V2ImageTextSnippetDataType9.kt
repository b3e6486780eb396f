/*
 * Holds the parsed data for one image-and-text snippet, with every field nullable or defaulted so
 * that any JSON key may be absent. Gson maps the annotated properties from their snake_case keys,
 * for example "subtitle1" into subtitleData and "bg_color" into snippetBgColor. The class
 * implements several provider and listener interfaces, so list and layout code can read it through
 * those types. That code can also push corner radius and spacing settings back into the object
 * after parsing. Those two settings live in mutable properties, so each later call replaces the
 * earlier value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.form.FormFieldCheckBoxData
import java.util.UUID

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including
 * mutable ones such as showLoader, bgColor and the two config fields, so changing them after
 * creation changes equality. bgColor has no JSON key here and is kept apart from snippetBgColor,
 * which is the one filled from bg_color.
 */
data class V2ImageTextSnippetDataType9(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: FormFieldCheckBoxData? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagSnippetData? = null,
    @SerializedName("image_tag") @Expose val imageTagData: TagSnippetData? = null,
    @SerializedName("overlay_image") @Expose val overlayImageData: ImageData? = null,
    @SerializedName("center_tag") @Expose val centerTagData: TagSnippetData? = null,
    override var bgColor: ColorData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var showLoader: Boolean = false,
    @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("title_top_spacing") @Expose val titleTopSpacing: Int? = null,
    @SerializedName("image_top_spacing") @Expose val imageTopSpacing: Int? = null,
    @SerializedName("bottom_spacing") @Expose val bottomSpacing: Int? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var spacingConfigData: SpacingConfigData? = null
) : BaseSnippetData(), ImageDataProvider, TitleSubtitleData, SnippetItem, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware, GradientColorHolder, SpacingConfigListener,
    CornerRadiusListener {

    init {
        // A random identifier is generated here but its value is not kept
        UUID.randomUUID().toString()
    }

    // Stores the given radius data as is, null included, overwriting any earlier value; it is only
    // kept here, not applied.
    override fun onCornerRadiusChanged(data: SnippetCornerRadiusData?) {
        snippetCornerRadiusData = data
    }

    // Follows the same pattern as the corner radius hook: a null argument clears spacingConfigData
    // rather than being ignored.
    override fun setSpacingConfig(data: SpacingConfigData?) {
        spacingConfigData = data
    }
}
