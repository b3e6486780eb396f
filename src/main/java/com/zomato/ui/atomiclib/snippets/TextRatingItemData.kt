/*
 * Title, subtitle and star-icon flag for a rating row; showStarDrawable maps from
 * "star_icon_visibility" and defaults to false when constructed in code.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TextRatingItemData(
    @SerializedName("title")
    @Expose
    var title: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("star_icon_visibility")
    @Expose
    var showStarDrawable: Boolean? = false
):Serializable
