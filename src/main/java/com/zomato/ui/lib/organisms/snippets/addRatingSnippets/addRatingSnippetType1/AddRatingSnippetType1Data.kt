package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "add_rating_snippet_type_1": a title over a star bar. The picked rating is written
 * back into starRating, so a rebound row keeps it.
 */
class AddRatingSnippetType1Data : BaseSnippetData(), SnippetItem {
    @SerializedName("title")
    @Expose
    val title: TextData2? = null

    @SerializedName("star_rating")
    @Expose
    val starRating: StarRating? = null
}
