/*
 * Snippet item whose list Gson reads from the JSON key rating_snippets, left null when that key is
 * absent.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class RatingSnippetRendererData(
    @Expose
    @SerializedName("rating_snippets")
    private val ratingData: List<RatingSnippetItemData>? = null
) : SnippetItem
