/*
 * Holds the top part of a type 3 promo card as read from JSON: a title, two subtitles, a display
 * code tag, accordion data and an image, all optional.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import java.io.Serializable

/**
 * The JSON key "subtitle1" fills subtitleData, the TitleSubtitleData subtitle, while the key
 * "subtitle" fills the separate subtitle2Data.
 */
data class PromoType3TopContainer(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose override var subtitleData: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle2Data: TextData2? = null,
    @SerializedName("display_code") @Expose val displayCode: TagSnippetData? = null,
    @SerializedName("accordion_data") @Expose val accordianData: AccordianData? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null
        ) : TitleSubtitleData, Serializable
