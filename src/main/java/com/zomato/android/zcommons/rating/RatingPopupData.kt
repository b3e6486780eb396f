/*
 * Extends AlertData with the rating popup's snippet, detail rows and bottom button read from JSON,
 * plus two selection flags that RatingPopupHolder writes on a tap and reads back when it draws the
 * choice icons.
 */
package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

class RatingPopupData : AlertData(), Serializable {

    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null

    @Expose
    @SerializedName("items")
    var items: List<RatingDetailItemData>? = null

    @Expose
    @SerializedName("bottom_button")
    var bottomButton: ButtonData? = null

    /**
     * The positive listener in RatingPopupHolder sets this and clears negativeSelected together,
     * and the negative listener does the reverse, so after a tap at most one flag is true.
     */
    var positiveSelected: Boolean = false

    var negativeSelected: Boolean = false

}
