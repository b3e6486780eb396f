/*
 * Holds the parsed data for a type-9 accordion snippet. It covers the background, border, top-left
 * image and title, then a middle area framed by top and bottom separators, and finally a bottom
 * subtitle. The class extends BaseTrackingData and implements TitleSubtitleData, SnippetItem and
 * Identifiable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class AccordionSnippetDataType9(
    @SerializedName("bg_color") @Expose val snippetBGColor: ColorData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("top_left_image") @Expose val topLeftImageData: ImageData2? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("middle_container") @Expose val middleContainer: AccordionSnippetDataMiddleSectionType9? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_subtitle") @Expose override val subtitleData: TextData2? = null,

    val cornerRadius: Float? = null,
    override val id: String? = null
) : BaseTrackingData(), TitleSubtitleData, SnippetItem, Identifiable
