/*
 * Holds the data that MultilineTextSnippetType1View binds: text, rating, images, bottom button,
 * separator config and background colour. Gson fills the annotated fields from the JSON keys named
 * in @SerializedName. The last three fields have no annotations, so they keep the values set in
 * code. Every constructor parameter has a default, so Kotlin generates a no-argument constructor,
 * and Gson can use it to keep those defaults.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The view shows subtitle2Data in title2View and subtitle3Data in subtitle2View. It applies
 * separatorConfigData only to the bottom separator, and only when a separator type is configured.
 */
data class MultilineTextSnippetDataType1(
        @SerializedName("id")
        @Expose
        override var id: String? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData?= null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3")
        @Expose
        val subtitle3Data: TextData?= null,
        @SerializedName("rating_snippet")
        @Expose
        val ratingSnippet: RatingSnippetItemData? = null,
        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null,
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData? = null,
        @SerializedName("bottom_button")
        @Expose
        val bottomButtonData: ButtonData? = null,
        @SerializedName("config")
        @Expose
        val snippetConfig: SnippetConfig? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        val separatorConfigData : LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side),
        var spacingConfiguration: Spacing? = null,
        val layoutConfigData : LayoutConfigData = LayoutConfigData() // Used to add extra spacing for the view

): BaseSnippetData(), SnippetItem, AnimatableItem, Subtitle2DataProvider, SpacingWrapper, Identifiable,BackgroundColorProvider {
    // Returns the mutable spacingConfiguration. It is null unless it is assigned after
    // construction.
    override fun getSpacingData(): Spacing? = spacingConfiguration



}
