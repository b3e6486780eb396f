package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.ButtonFlipData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating

/**
 * Gson model of "add_rating_snippet_type_2": a title over a star bar, with a bottom button.
 */
class AddRatingSnippetType2Data : BaseSnippetData(), SnippetItem {
    @SerializedName("title")
    @Expose
    val title: TextData2? = null

    @SerializedName("star_rating")
    @Expose
    val starRating: StarRating? = null

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonFlipData? = null
}
