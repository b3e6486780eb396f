/*
 * Models the bottom section of a card, read by Gson from the title, subtitle and rating_snippets
 * keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

/**
 * The title and subtitle keys fill the TitleSubtitleData properties, so code typed against that
 * interface can read them; ratingData may be null or empty.
 */
data class BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null
) : Serializable, TitleSubtitleData
