package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The bottom container of the v3 image text type 15 card: a divider, texts and a rating row.
 */
data class V3ImageTextSnippetDataType15BottomContainer(
    @Expose @SerializedName("divider") val dividerData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("rating_snippets") val ratingItems: List<RatingSnippetItemData>? = null
) : Serializable
