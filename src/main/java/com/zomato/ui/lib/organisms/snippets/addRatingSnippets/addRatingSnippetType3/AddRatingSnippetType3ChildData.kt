/*
 * Gson model for one rateable row of the rating snippet: a title, an identifier and a star rating.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating
import java.io.Serializable

class AddRatingSnippetType3ChildData(
    @SerializedName("title")
    @Expose
    val title: TextData2?= null,
    @SerializedName("id")
    @Expose
    private val id: String?= null,
    @SerializedName("star_rating")
    @Expose
    var starRating: StarRating?= null,
) : BaseTrackingData(), Serializable
