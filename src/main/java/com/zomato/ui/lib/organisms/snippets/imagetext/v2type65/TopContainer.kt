/*
 * Holds the top section of a type-65 image-text snippet, read from JSON by Gson: a title, a list
 * of rating snippets and a button, each nullable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

data class TopContainer(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("rating_snippets")
    private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable, TitleProvider {
    /**
     * Public read-only view of the private rating_snippets list; it returns the same reference, so
     * it is null when that key is absent.
     */
    val ratingSnippets: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData

}
