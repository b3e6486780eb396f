/*
 * Holds what a FooterSnippetType2View binds: image, title, subtitle, gradient, click action,
 * background colour and layout settings. Six properties are read from JSON keys through Gson
 * annotations. The rest carry no annotations and default to null. Through its interfaces it
 * exposes image, title, subtitle, background colour, corner radii and an id to shared helpers, and
 * it extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.ProviderRenderer
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * Every property defaults to null, so a partly filled object is valid and each consumer must
 * handle missing values. bgColor, topRadius and bottomRadius are var, so changing them after
 * construction also changes equals and hashCode.
 */
data class FooterSnippetType2Data(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    val defaultImageRes: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val textLayoutConfigData: LayoutConfigData? = null,
    val imageLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    val drawablePadding: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override val id: String? = null
): BaseTrackingData(), ProviderRenderer.RendererItem, FooterSnippetData, ImageDataProvider, TitleProvider, SubtitleProvider, BackgroundColorProvider, Measurable, Identifiable {

    /**
     * Replaces the generated data-class toString with one that lists every constructor property in
     * declaration order. A property added to the constructor will not appear here unless it is
     * also added to this string by hand.
     */
    override fun toString(): String {
        return "FooterSnippetType2Data(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, " +
                "bgGradient=$bgGradient, clickAction=$clickAction, defaultImageRes=$defaultImageRes, " +
                "layoutConfigData=$layoutConfigData, textLayoutConfigData=$textLayoutConfigData, " +
                "imageLayoutConfigData=$imageLayoutConfigData, bgColor=$bgColor, " +
                "drawablePadding=$drawablePadding, topRadius=$topRadius, bottomRadius=$bottomRadius, " +
                "id=$id)"
    }

}
