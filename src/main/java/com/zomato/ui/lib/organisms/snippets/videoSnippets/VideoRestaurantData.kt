/*
 * Gson model for a restaurant shown with a video snippet; every field is optional and defaults to
 * null when not set.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * The JSON key subtitle1 fills subtitle, and rating_snippets fills ratingSnippetItemData, which
 * ratingSnippets returns unchanged.
 */
class VideoRestaurantData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData2? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,

    @SerializedName("rating")
    @Expose
    val rating: TagSnippetData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) {
    /** The rating_snippets list, under its JSON name. */
    val ratingSnippets: List<RatingSnippetItemData>? get() = ratingSnippetItemData
}
